package com.example.fogman;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fogman.entity.FogManEntity;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import org.junit.jupiter.api.Test;

// Its one test kills the player (who then goes to the plank world), so it has a game of its own.
class FogManTest {

    @Test
    void aLookTurnsItOnThePlayerItBreaksWallsAndLightsOnTheWayAndKillsWithOneHit() throws Throwable {
        Game.start("--seed", "1");
        EntityPlayerMP player = Game.main.player;
        Game.run("/time set 1000", "/tp 0.5 65 0.5");
        FogManEntity mob = Game.summonFogMan(24.5, 65, 0.5);

        // Looking at it at eye height turns it within a single tick.
        String out = Game.run("look 24.5 66.7 0.5", "tick 1");
        assertTrue(out.contains("[WEATHER] lightning at 24.5 65.0 0.5") && out.contains("[SOUND] minecraft:entity.wither.ambient at 24.5 65.0 0.5"), out);
        assertTrue(mob.isAggro() && mob.func_70638_az() == player);
        // This is its movement speed attribute once aggressive.
        assertEquals(0.55, mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());

        // a wall across its way, a torch beside it
        out = Game.run("/setblock 12 64 0 stone", "/setblock 12 65 0 stone", "/setblock 12 66 0 stone", "/setblock 18 65 4 torch");
        // Ticks until the player first loses health, at most 100.
        for (int i = 0; i < 100 && player.func_110143_aJ() == player.getMaxHealth(); i++) out += Game.run("tick 1");
        // The torch beside its way is broken and dropped as an item at the block's centre.
        assertTrue(out.contains("[BLOCK] 18 65 4 minecraft:air") && out.contains("[ENTITY] spawned minecraft:item at 18.5 65.5 4.5"), out);
        assertTrue(out.contains("[BLOCK] 12 66 0 minecraft:air") && out.contains("[FogMan] Player died"), out);
        assertEquals(0.0F, player.func_110143_aJ()); // full health to none in one tick: one hit
    }
}
