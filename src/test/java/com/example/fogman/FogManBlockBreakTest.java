/*
 * Checks how block breaking and fog men interact. Breaking a block right beside a calm fog man
 * strikes lightning and turns it on the player. A block two away, or a fog man that is already
 * aggressive, gets no reaction. A chasing fog man digs one block per tick through a wall and can
 * break into a closed hut to kill the player.
 */
package com.example.fogman;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fogman.entity.FogManEntity;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FogManBlockBreakTest {

    @BeforeEach
    void start() throws Throwable {
        Game.start("--seed", "1");
        // The player faces toward z -50, away from the fog men at positive z, so none of them is
        // turned on by being looked at.
        Game.run("/time set 1000", "/tp 0.5 65 0.5", "look 0.5 66.62 -50");
    }

    @Test
    void breakingABlockNextToACalmFogManTurnsItOnThePlayer() {
        FogManEntity mob = Game.summonFogMan(20.5, 65, 20.5);
        // Block 21 66 20 is the block just east of the fog man's block 20 65 20, one block up.
        String out = Game.run("/setblock 21 66 20 stone", "break 21 66 20");
        mob.func_70106_y();
        assertTrue(out.contains("[WEATHER] lightning at 20.5 65.0 20.5") && out.contains("[FogMan] Revealed from behind wall!"), out);
        assertTrue(out.contains("[BLOCK] 21 66 20 minecraft:air") && mob.isAggro() && mob.func_70638_az() == Game.main.player, out);
    }

    @Test
    void aBlockTwoAwayOrAFogManAlreadyAggressiveIsLeftAsItIs() {
        FogManEntity calm = Game.summonFogMan(-20.5, 65, 20.5), angry = Game.summonFogMan(-40.5, 65, 20.5);
        angry.setAggro(true);
        // The calm one stands in block -21, so -23 is two blocks away. The angry one stands in
        // -41, so -42 is beside it.
        String out = Game.run("/setblock -23 65 20 stone", "break -23 65 20", "/setblock -42 65 20 stone", "break -42 65 20");
        calm.func_70106_y();
        angry.func_70106_y();
        assertFalse(out.contains("Revealed") || calm.isAggro(), out);
        assertTrue(calm.func_70638_az() == null && angry.func_70638_az() == null);
    }

    @Test
    void chasingThePlayerBehindAThickWallItBreaksABlockEachTick() {
        // a floor in the sky from the player to the Fog Man, a wall four blocks thick between them
        for (int x = 500; x <= 512; x++) for (int y = 149; y <= 153; y++) for (int z = -2; z <= 2; z++)
            if (y == 149 || x >= 504 && x <= 507) Game.run("/setblock " + x + " " + y + " " + z + " stone");
        Game.run("/tp 500.5 150 0.5");
        FogManEntity mob = Game.summonFogMan(511.5, 150, 0.5);
        mob.setAggro(true);
        mob.func_70624_b(Game.main.player);
        String out = Game.run("tick 5");
        mob.func_70106_y();
        Game.run("/tp 0.5 65 0.5");
        // Splitting on the air-block lines gives one more piece than there are matches, so 6
        // pieces means 5 wall blocks broken in 5 ticks.
        assertEquals(6, out.split("\\[BLOCK\\] 50[4-7] \\d+ -?\\d+ minecraft:air").length, out);
    }

    @Test
    void anAngryFogManDigsIntoAClosedHutAndKillsThePlayer() throws Throwable {
        // A hollow stone box from x and z -2 to 2 and y 100 to 103, with walls, floor and roof.
        for (int x = -2; x <= 2; x++) for (int y = 100; y <= 103; y++) for (int z = -2; z <= 2; z++)
            if (y == 100 || y == 103 || Math.abs(x) == 2 || Math.abs(z) == 2) Game.run("/setblock " + x + " " + y + " " + z + " stone");
        // Two stones outside the east wall give the fog man ground to stand on, and the player
        // looks east toward it.
        Game.run("/setblock 3 100 0 stone", "/setblock 4 100 0 stone", "/tp 0.5 101 0.5", "look 10.5 102.6 0.5");
        Game.summonFogMan(3.5, 101, 0.5);
        // The broken wall block at 2 101 0 is beside the fog man in block 3, which turns it on the
        // player.
        String out = Game.run("break 2 101 0");
        // Ticks up to 200 times, stopping once the player's health reaches 0.
        for (int i = 0; i < 200 && Game.main.player.func_110143_aJ() > 0; i++) out += Game.run("tick 1");
        assertTrue(out.contains("Revealed from behind wall!") && out.contains("[FogMan] Player died"), out);
        // the death moves the player to the plank world after 500 ms; the next tests begin in the overworld
        for (int i = 0; i < 100 && Game.main.player.field_71093_bK != 13; i++) {
            Thread.sleep(20);
            Game.run("tick 1");
        }
        Game.run("respawn", "/dimensiontp 0", "tick 1");
        // Clears the spawn point that the death set.
        Game.main.player.func_180473_a(null, false);
    }
}
