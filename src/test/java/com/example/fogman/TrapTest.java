/*
 * Checks the traps that the mod may place under the player at each 900-tick check. Each check is
 * reached by running to the tick just before it and then running one tick, so any change to the
 * ground belongs to that check. One test runs up to 40 checks until it has seen both primed TNT
 * and a pit, and restores the ground after each. The other puts a fixed block underfoot and
 * expects it to survive eight checks.
 */
package com.example.fogman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.block.BlockTNT;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TrapTest {

    private World world;
    private BlockPos below;

    @BeforeEach
    void start() throws Throwable {
        Game.start("--seed", "3");
        world = Game.main.server.func_71218_a(0);
        below = Game.main.player.func_180425_c().func_177977_b();
    }

    @Test
    void every900PlayerTicksTntOrAPitMayAppear() {
        buildSlab(Blocks.field_150348_b);
        IBlockState ground = world.func_180495_p(below);
        boolean tnt = false, pit = false;
        for (int check = 0; check < 40 && !(tnt && pit); check++) {
            nextCheck();
            // Nothing may alter the ground in the ticks run up to the check.
            assertSame(ground, world.func_180495_p(below), "nothing between checks");
            Game.run("tick 1");
            IBlockState now = world.func_180495_p(below);
            if (now.func_177230_c() == Blocks.field_150335_W) {
                tnt = true;
                assertEquals(Boolean.TRUE, now.func_177229_b(BlockTNT.field_176246_a));
                // Putting the same state object back lets the next pass's assertSame hold.
                world.func_175656_a(below, ground);
            }
            if (world.func_175623_d(below)) {
                pit = true;
                // The first six SLAB entries are the corners at ±4 and the centre on both layers.
                // All of them being air means the pit reaches the full 9x9 by 2.
                for (int i = 0; i < 6; i++) assertTrue(world.func_175623_d(below.func_177982_a(SLAB[i][0], SLAB[i][1], SLAB[i][2])));
                assertSame(Blocks.field_150348_b, world.func_180495_p(below.func_177982_a(5, 0, 0)).func_177230_c(), "9x9 only");
                assertSame(Blocks.field_150348_b, world.func_180495_p(below.func_177982_a(0, -2, 0)).func_177230_c(), "2 deep only");
                // Refills the ground and puts the player back on top of the centre block, at
                // x+0.5, y+1, z+0.5, before the next check.
                buildSlab(Blocks.field_150348_b);
                Game.run("/tp " + (below.func_177958_n() + 0.5) + " " + (below.func_177956_o() + 1) + " " + (below.func_177952_p() + 0.5));
            }
        }
        assertTrue(tnt, "TNT trap in 40 checks");
        assertTrue(pit, "pit trap in 40 checks");
    }

    @Test
    void noTrapOverBedrock() {
        IBlockState ground = world.func_180495_p(below);
        // The original state is saved above so it can be put back once the eight checks are done.
        world.func_175656_a(below, Blocks.field_150357_h.func_176223_P());
        for (int check = 0; check < 8; check++) {
            nextCheck();
            Game.run("tick 1");
        }
        assertSame(Blocks.field_150357_h, world.func_180495_p(below).func_177230_c());
        world.func_175656_a(below, ground);
    }

    /** Runs to one tick before the player's next 900-tick check, by day (no Fog Man). */
    private void nextCheck() {
        // The tick counter is tested modulo 900. For example, at 1234 ticks 1234 % 900 = 334, so
        // 565 ticks run to 1799 and the caller's tick 1 lands on 1800. At 899 mod 900 this asks
        // for tick 0, which runs nothing.
        Game.run("/time set 1000", "tick " + (899 - Game.main.player.field_70173_aa % 900));
    }

    /** Blocks at the corners and centre of the pit's place (the block under the player and the one below it) and just outside it. */
    private static final int[][] SLAB = {{-4, 0, -4}, {4, 0, 4}, {-4, -1, 4}, {4, -1, -4}, {0, 0, 0}, {0, -1, 0}, {5, 0, 0}, {0, -2, 0}};

    private void buildSlab(Block block) {
        for (int[] p : SLAB) world.func_175656_a(below.func_177982_a(p[0], p[1], p[2]), block.func_176223_P());
    }
}
