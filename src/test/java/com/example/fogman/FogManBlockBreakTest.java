package com.example.fogman;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fogman.entity.FogManEntity;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FogManBlockBreakTest {

    @BeforeEach
    void start() throws Throwable {
        Game.start("--seed", "1");
        Game.run("/time set 1000", "/tp 0.5 65 0.5", "look 0.5 66.62 -50");
    }

    @Test
    void breakingABlockNextToACalmFogManTurnsItOnThePlayer() {
        FogManEntity mob = Game.summonFogMan(20.5, 65, 20.5);
        String out = Game.run("/setblock 21 66 20 stone", "break 21 66 20");
        mob.func_70106_y();
        assertTrue(out.contains("[WEATHER] lightning at 20.5 65.0 20.5") && out.contains("[FogMan] Revealed from behind wall!"), out);
        assertTrue(out.contains("[BLOCK] 21 66 20 minecraft:air") && mob.isAggro() && mob.func_70638_az() == Game.main.player, out);
    }

    @Test
    void aBlockTwoAwayOrAFogManAlreadyAggressiveIsLeftAsItIs() {
        FogManEntity calm = Game.summonFogMan(-20.5, 65, 20.5), angry = Game.summonFogMan(-40.5, 65, 20.5);
        angry.setAggro(true);
        String out = Game.run("/setblock -23 65 20 stone", "break -23 65 20", "/setblock -42 65 20 stone", "break -42 65 20");
        calm.func_70106_y();
        angry.func_70106_y();
        assertFalse(out.contains("Revealed") || calm.isAggro(), out);
        assertTrue(calm.func_70638_az() == null && angry.func_70638_az() == null);
    }
}
