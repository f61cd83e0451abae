/*
 * Starts a seed 5 game on the haunted world type and checks the overworld it builds. A scan of the
 * columns around the origin counts the blocks the variables call mycelium and mushrooms. A far
 * position's biome is then compared, and 4000 ticks by day must leave no EntityAnimal loaded.
 */
package com.example.fogman;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class HauntedWorldTest {

    @Test
    void myceliumAndMushroomsAndNoCreatures() throws Throwable {
        Game.start("--seed", "5", "--worldType", "haunted");
        World world = Game.main.server.func_71218_a(0);

        int mycelium = 0, onBedrock = 0, mushroomsOnMycelium = 0;
        // x and z each run from -48 to 47, so 96 × 96 = 9216 columns are scanned.
        for (int x = -48; x < 48; x++) {
            for (int z = -48; z < 48; z++) {
                BlockPos top = world.func_175672_r(new BlockPos(x, 0, z)).func_177977_b();
                if (world.func_180495_p(top).func_177230_c() == Blocks.field_150391_bh
                        && world.func_180495_p(top.func_177984_a()).func_177230_c() == Blocks.field_150337_Q) mushroomsOnMycelium++;
                for (int y = 0; y <= top.func_177956_o(); y++) {
                    Block block = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
                    if (block == Blocks.field_150391_bh) mycelium++;
                    // Any mycelium or mushroom block at y 0 or 1 fails the test, since onBedrock
                    // must stay 0.
                    if (y < 2 && (block == Blocks.field_150391_bh || block == Blocks.field_150337_Q)) onBedrock++;
                }
            }
        }
        assertTrue(mycelium > 20 && mushroomsOnMycelium > 0 && onBedrock == 0, mycelium + " " + mushroomsOnMycelium + " " + onBedrock);

        assertTrue(world.func_180494_b(new BlockPos(1000, 64, -1000)) == Biomes.field_150585_R, "roofed forest everywhere");
        // This makes the last check meaningful: if the biome's creature list were empty, finding
        // no animals would prove nothing.
        assertFalse(Biomes.field_150585_R.func_76747_a(EnumCreatureType.CREATURE).isEmpty(), "the biome has creatures");
        Game.run("/time set 1000", "tick 4000");
        assertTrue(world.loadedEntityList.stream().noneMatch(e -> e instanceof EntityAnimal));
    }
}
