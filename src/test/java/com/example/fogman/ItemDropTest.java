/*
 * Gives the player dirt in slot 0 and stone in slot 1. It then steps, up to 150 times, to one tick
 * before a 500-tick boundary and across it, until one slot is empty. Then the other stack must be
 * the same object as before, and exactly one item entity within a block of the player must carry
 * the lost stack's item and count.
 */
package com.example.fogman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class ItemDropTest {

    @Test
    void nowAndThenAStackSlipsOutOfTheInventoryOnThe500TickCheck() throws Throwable {
        Game.start("--seed", "4");
        World world = Game.main.server.func_71218_a(0);
        InventoryPlayer inventory = Game.main.player.field_71071_by;
        Game.run("/give minecraft:dirt 5", "/give minecraft:stone 3");
        ItemStack dirt = inventory.func_70301_a(0), stone = inventory.func_70301_a(1);

        int dropped = -1;
        for (int check = 0; check < 150 && dropped < 0; check++) {
            // With t from func_82737_E, ticking 499 - t % 500 stops one short of a multiple of
            // 500. For example, t 1234 ticks 265 to 1499, and the single tick below reaches 1500.
            Game.run("/time set 1000", "tick " + (499 - world.func_82737_E() % 500)); // by day: no Fog Man
            assertTrue(inventory.func_70301_a(0) == dirt && inventory.func_70301_a(1) == stone, "nothing between checks");
            Game.run("tick 1");
            if (inventory.func_70301_a(0).func_190926_b()) dropped = 0;
            if (inventory.func_70301_a(1).func_190926_b()) dropped = 1;
        }
        assertTrue(dropped >= 0, "a drop (10%) in 150 checks");
        // 1 - dropped is the other slot: if dropped is 0, slot 1 must still hold the original
        // stone stack.
        assertTrue(inventory.func_70301_a(1 - dropped) == (dropped == 0 ? stone : dirt), "only one stack goes");

        List<EntityItem> items = world.loadedEntityList.stream().filter(e -> e instanceof EntityItem && e.func_70032_d(Game.main.player) < 1.0)
                .map(e -> (EntityItem) e).collect(Collectors.toList());
        assertEquals(1, items.size());
        EntityItem item = items.get(0);
        // The stack is rebuilt from the entity's saved Item tag, so item and count are compared as
        // written, not through an entity getter.
        ItemStack thrown = new ItemStack(item.writeToNBT(new NBTTagCompound()).func_74775_l("Item"));
        ItemStack expected = dropped == 0 ? dirt : stone;
        assertTrue(thrown.func_77973_b() == expected.func_77973_b() && thrown.func_190916_E() == expected.func_190916_E());
        item.func_70106_y();
    }
}
