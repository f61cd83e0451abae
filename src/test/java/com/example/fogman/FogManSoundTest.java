package com.example.fogman;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fogman.entity.FogManEntity;

import net.minecraft.init.SoundEvents;
import net.minecraft.pathfinding.Path;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FogManSoundTest {

    @BeforeEach
    void start() throws Throwable {
        Game.start("--seed", "1");
        Game.run("/time set 1000", "/tp 0.5 65 0.5", "look 0.5 66.62 -50");
    }

    @Test
    void aPlayersSoundDrawsACalmFogManNearbyToTheSpot() {
        FogManEntity mob = Game.summonFogMan(15.5, 65, 10.5);
        Game.main.player.func_184185_a(SoundEvents.field_187730_dW, 1.0F, 1.0F); // as a step or a hurt plays it
        Path path = mob.func_70661_as().func_75505_d();
        mob.func_70106_y();
        assertTrue(path.getX() == 0 && path.getY() == 65 && path.getZ() == 0); // the player's block
    }

    @Test
    void onlyCalmFogMenWithinSqrt528BlocksOfAServerPlayerListen() {
        FogManEntity inside = Game.summonFogMan(22.5, 65, 0), outside = Game.summonFogMan(23.5, 65, 0), angry = Game.summonFogMan(-10.5, 65, 0.5);
        angry.setAggro(true);
        Game.main.mc.player.func_184185_a(SoundEvents.field_187730_dW, 1.0F, 1.0F); // the client's copy
        assertNull(inside.func_70661_as().func_75505_d());
        Game.main.player.func_184185_a(SoundEvents.field_187730_dW, 1.0F, 1.0F);
        for (FogManEntity mob : new FogManEntity[] {inside, outside, angry}) mob.func_70106_y();
        assertEquals(0.0, inside.func_70661_as().func_75505_d().getX()); // 22.5² < 528 < 23.5²
        assertNull(outside.func_70661_as().func_75505_d());
        assertNull(angry.func_70661_as().func_75505_d());
    }
}
