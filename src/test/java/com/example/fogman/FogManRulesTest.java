/*
 * Checks fog man rules that span ticks or saves. Damage is capped at 1 per hit except in the void.
 * Aggro, last known player position and ambush spot survive a reload. It calms down after losing
 * sight of the player. It places a sign while hunting without a target. It hides in a wall the
 * player can see and comes out when looked at there.
 */
package com.example.fogman;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fogman.entity.FogManEntity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FogManRulesTest {

    @BeforeEach
    void start() throws Throwable {
        Game.start("--seed", "1");
        Game.main.player.field_70173_aa = 1; // no trap opens under the player (every 900 of its ticks) during a test
        // The player faces toward z 50.
        Game.run("/time set 1000", "/tp 0.5 65 0.5", "look 0.5 66.62 50");
    }

    @Test
    void damageIsCappedAtOneAHitButTheVoidHurtsInFull() {
        // One fog man falls from y 150; the other starts at y -70, below the world, in the void.
        FogManEntity falling = Game.summonFogMan(300.5, 150, 0.5), inVoid = Game.summonFogMan(-300.5, -70, 0.5);
        Game.run("tick 1");
        // A single tick in the void costs it 4 health, more than the cap of 1 that other damage
        // gets.
        assertEquals(inVoid.getMaxHealth() - 4, inVoid.func_110143_aJ());
        // Ticks until the falling fog man touches the ground, up to 100 ticks.
        for (int i = 0; i < 100 && !falling.field_70122_E; i++) Game.run("tick 1");
        falling.func_70106_y();
        inVoid.func_70106_y();
        assertEquals(falling.getMaxHealth() - 1, falling.func_110143_aJ()); // after a fall of some 80 blocks
    }

    @Test
    void itsStateSurvivesReload() {
        Game.listen();
        FogManEntity mob = Game.summonFogMan(8.5, 65, 0.5);
        // Looking at it turns it on the player, and the player's block 0 65 0 is stored as the
        // last known position.
        Game.run("look 8.5 66 0.5", "tick 1");
        mob.setAmbushMode(true, new BlockPos(4, 5, 6));
        // The reload writes the fog man out and reads it back as a new entity.
        Game.run("reload");
        FogManEntity back = (FogManEntity) world().loadedEntityList.stream().filter(e -> e instanceof FogManEntity && !e.field_70128_L).findFirst().get();
        back.func_70106_y();
        assertTrue(back != mob && back.isAggro() && back.isAmbushMode());
        assertEquals(new BlockPos(0, 65, 0), back.getLastKnownPlayerPos());
        assertEquals(new BlockPos(4, 5, 6), back.getAmbushSpot());
        // Splitting gives 2 pieces when the text occurs once, so the reload placed no second sign.
        assertEquals(2, Game.printed().split("Placed sign on spawn").length, Game.printed()); // one sign, none more on reload
    }

    @Test
    void outOfSightTwoHundredTicksItCalmsDown() {
        Game.summonFogMan(8.5, 65, 0.5);
        Game.run("look 8.5 66 0.5", "tick 1", "/tp 0.5 65 1000.5", "reload"); // the target is not saved, the position is
        FogManEntity back = (FogManEntity) world().loadedEntityList.stream().filter(e -> e instanceof FogManEntity && !e.field_70128_L).findFirst().get();
        int ticks = 0;
        // Counts the ticks it stays aggressive, stopping at 300.
        for (; back.isAggro() && ticks < 300; ticks++) Game.run("tick 1");
        back.func_70106_y();
        Game.run("/tp 0.5 65 0.5");
        // It stays aggressive through 201 ticks before the check sees it calm.
        assertEquals(201, ticks);
        assertNull(back.getLastKnownPlayerPos());
    }

    @Test
    void whileHuntingWithoutATargetItPlacesASignTwentyTicksAfterDecidingTo() {
        // Placed on the top block at x 0, z 700, far out of the player's reach.
        FogManEntity mob = Game.summonFogMan(0.5, world().func_175672_r(new BlockPos(0, 0, 700)).func_177956_o(), 700.5); // beyond follow range
        mob.setAggro(true);
        String out = "";
        int i;
        // Ticks until a sign is placed, up to 600 ticks; out holds only the last tick's output.
        for (i = 0; i < 600 && !out.contains("Placed sign at"); i++) out = Game.run("tick 1");
        mob.func_70106_y();
        Matcher m = Pattern.compile("sign at BlockPos\\{x=(-?\\d+), y=(\\d+), z=(-?\\d+)\\} with text: (.+)").matcher(out);
        // The sign must come no earlier than the 20th tick.
        assertTrue(m.find() && i >= 20, i + out);
        TileEntitySign sign = (TileEntitySign) world().func_175625_s(new BlockPos(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))));
        assertEquals(m.group(4).trim(), sign.field_145915_a[1].func_150260_c()); // on its second line
    }

    @Test
    void itHidesInAWallThePlayerSeesAndComesOutWhenLookedAtThere() {
        // a floor in the sky, a ring wall 10 around the player, a higher ring within hiding the player from it, a cell below
        int c = 1000, h = 150;
        for (int dx = -13; dx <= 13; dx++) {
            for (int dz = -13; dz <= 13; dz++) {
                double r = Math.hypot(dx, dz);
                if (r <= 13) stone(c + dx, h - 1, c + dz);
                if (r >= 10 && r < 11) stone(c + dx, h, c + dz);
                for (int y = h + 1; y <= h + 2 && r >= 7 && r < 10; y++) stone(c + dx, y, c + dz);
                // The cell is a stone column at dx -1 to 1 and dz 11 to 13, from y 145 to 148; two
                // of its blocks are then emptied to hold the fog man.
                if (Math.abs(dx) < 2 && dz > 10 && dz < 14) for (int y = h - 5; y < h - 1; y++) stone(c + dx, y, c + dz);
            }
        }
        world().func_175698_g(new BlockPos(c, h - 4, c + 12));
        world().func_175698_g(new BlockPos(c, h - 3, c + 12));
        Game.run("/tp 1000.5 150 1000.5", "look 1000.5 151.62 990");
        FogManEntity mob = Game.summonFogMan(c + 0.5, h - 4, c + 12.5);
        // Starts a walk toward z 1030.5, across the ring wall.
        mob.func_70661_as().func_75492_a(c + 0.5, h, c + 30.5, 1.0); // on a walk, as a wander takes it

        String out = "";
        // Ticks until it logs that it is watching from a wall, up to 200 ticks.
        for (int i = 0; i < 200 && !out.contains("Watching"); i++) out = Game.run("tick 1");
        BlockPos wall = new BlockPos(mob.field_70165_t, mob.field_70163_u, mob.field_70161_v);
        // Its block must be the logged wall block, and func_185913_b must hold for that block.
        assertTrue(out.contains("Watching from wall at " + wall) && world().func_180495_p(wall).func_185913_b(), out);
        assertTrue(invisible(mob) && !mob.isAggro());
        Game.run("tick 50");
        // Fifty ticks later it is still in the same block.
        assertEquals(wall, new BlockPos(mob.field_70165_t, mob.field_70163_u, mob.field_70161_v), "it stays in the wall");

        // The player looks at the centre of the wall block, at eye level y 150.5.
        out = Game.run("look " + (wall.func_177958_n() + 0.5) + " 150.5 " + (wall.func_177952_p() + 0.5));
        for (int i = 0; i < 80 && !out.contains("emerging"); i++) out = Game.run("tick 1");
        mob.func_70106_y();
        assertTrue(out.contains("[FogMan] Player saw me in the wall, emerging!") && mob.isAggro(), out);
        // After it comes out, the block at its position is air, per func_175623_d.
        assertTrue(world().func_175623_d(new BlockPos(mob.field_70165_t, mob.field_70163_u, mob.field_70161_v)));
        assertFalse(invisible(mob));
    }

    private static boolean invisible(FogManEntity mob) {
        // Reads the Invisible flag from the NBT the entity writes.
        return mob.writeToNBT(new NBTTagCompound()).func_74767_n("Invisible");
    }

    private static World world() {
        return Game.main.player.field_70170_p;
    }

    private static void stone(int x, int y, int z) {
        world().func_175656_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P());
    }
}
