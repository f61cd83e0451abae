/*
 * Checks that a death dealt by a fog man runs the whole screamer sequence: the sound, the overlay,
 * the chat hidden, the death screen delayed, the fog man removed and the player moved to dimension
 * 13. Any other death or victim gets none of this. It uses wall-clock sleeps, because part of the
 * sequence runs on its own thread.
 */
package com.example.fogman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fogman.entity.FogManEntity;

import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

class DeathByFogManTest {
    @Test
    void deathByTheFogManShowsTheScreamerAndSendsThePlayerToThePlankWorld() throws Throwable {
        EntityPlayerMP player = Game.start("--seed", "4").player;
        FogManEntity fogMan = summonFogMan();
        Game.listen();
        long start = System.currentTimeMillis();
        player.func_70097_a(DamageSource.func_76358_a(fogMan), 1000.0F);
        // After 700 ms the player must still be in dimension 0, because the move waits for a
        // server tick.
        Thread.sleep(700);
        assertEquals(0, player.field_71093_bK, "moved between the server's ticks");
        Game.run("tick 1");
        // EVENT_BUS.post returns true when a handler cancels the event, so true means the chat
        // overlay is being suppressed.
        assertTrue(chatHidden(), "chat drawn during the screamer");
        // DeathHandler moves the player on its own thread; the death screen waits 3 wall-clock seconds
        while (System.currentTimeMillis() - start < 6000 && !Game.printed().contains("[GUI] GuiGameOver")) {
            Thread.sleep(50);
            Game.run("tick 1");
        }
        // The death screen must not appear before 3000 ms have passed since the hit.
        assertTrue(System.currentTimeMillis() - start >= 3000, "death screen too early");
        assertFalse(chatHidden());
        String printed = Game.printed();
        for (String shown : new String[] {"[SOUND] fogman:screamer", "[DRAW] fogman:textures/gui/screamer.png",
                "Death screen canceled", "[GUI] GuiGameOver", "[CHAT] §cВы попали в мир из досок..."}) assertTrue(printed.contains(shown), shown);
        assertTrue(fogMan.field_70128_L && !fogMan.field_70170_p.loadedEntityList.contains(fogMan));
        assertEquals(13, player.field_71093_bK);
        // The spawn point is set to the block where the player arrived in dimension 13.
        assertEquals(new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v), player.getBedLocation());
        // Respawns the player, returns to the overworld and clears the spawn point, so later tests
        // start as before.
        Game.run("respawn", "/dimensiontp 0", "tick 1");
        player.func_180473_a(null, false);
    }

    @Test
    void otherDeathsAndOtherVictimsGetNoScreamer() throws Throwable {
        EntityPlayerMP player = Game.start("--seed", "4").player;
        FogManEntity fogMan = summonFogMan();
        Game.listen();
        EntityCow cow = new EntityCow(player.field_70170_p);
        // A cow killed by the fog man must leave the fog man alive: only a player victim triggers
        // the screamer.
        cow.func_70097_a(DamageSource.func_76358_a(fogMan), 1000.0F);
        assertFalse(fogMan.field_70128_L);
        fogMan.func_70106_y();
        player.func_70097_a(DamageSource.GENERIC, 1000.0F);
        Game.run("tick 1");
        Thread.sleep(700);
        Game.run("tick 1");
        String printed = Game.printed();
        assertTrue(printed.contains("[GUI] GuiGameOver"), printed);
        // A generic death shows the plain death screen without any screamer output or chat
        // message.
        assertFalse(printed.contains("screamer") || printed.contains("[CHAT]"), printed);
        assertEquals(0, player.field_71093_bK);
        Game.run("respawn", "tick 1");
    }

    private static FogManEntity summonFogMan() {
        Game.run("/time set 1000", "/summon fogman:fogman ~3 ~ ~");
        return (FogManEntity) Game.main.player.field_70170_p.loadedEntityList.stream()
                .filter(e -> e instanceof FogManEntity && !e.field_70128_L).findFirst().get();
    }

    private static boolean chatHidden() {
        // Posting a fresh Pre event for the chat overlay tests whether a handler is cancelling the
        // chat right now.
        return MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.CHAT));
    }
}
