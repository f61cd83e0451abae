/*
 * Uses the game console to check two things: each of three mod entities summoned near the player
 * by day has its texture loaded on the next frame, and triggering the screamer overlay loads and
 * draws its texture across the whole GUI and stops the death screen from opening.
 */
package com.example.fogman;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fogman.client.ScreamerOverlay;

import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.entity.Entity;
import org.junit.jupiter.api.Test;

class RenderersTest {
    @Test
    void eachRendererBindsItsTextureWhenItsEntityIsNearThePlayer() throws Throwable {
        Game.start("--seed", "5");
        for (String name : new String[] {"fogman", "observer", "phantom_player"}) {
            // The offset ~4 ~1 ~ places the entity 4 blocks along x and 1 up from the player, well
            // inside the 64-block range within which the client frame renders entities.
            String out = Game.run("/time set 1000", "/summon fogman:" + name + " ~4 ~1 ~", "tick 1");
            assertTrue(out.contains("[TEXTURE] loaded fogman:textures/entity/" + name + ".png"), out);
            // Removes every entity whose class is under com.example, so the next pass's texture
            // line can only come from that pass's entity.
            for (Entity e : Game.main.player.field_70170_p.loadedEntityList)
                if (e.getClass().getName().startsWith("com.example")) e.func_70106_y();
            Game.run("tick 1");
        }
    }

    @Test
    void theScreamerShowsItsTextureAndHoldsBackTheDeathScreen() throws Throwable {
        Game.start("--seed", "5");
        // The task is only queued, so it runs during the next client tick.
        Game.main.mc.addScheduledTask(ScreamerOverlay::triggerScreamer);
        String out = Game.run("tick 1");
        // 427 by 240 is the GUI size ScaledResolution gives an 854x480 window: scale 2, since
        // 854/3 is below 320. The uv 0 to 1 values mean the whole texture is drawn.
        assertTrue(out.contains("[TEXTURE] loaded fogman:textures/gui/screamer.png")
                && out.contains("[DRAW] fogman:textures/gui/screamer.png 0 0 427 240 uv 0.0 0.0 1.0 1.0"), out);
        Game.main.mc.displayGuiScreen(new GuiGameOver(null));
        assertNull(Game.main.mc.currentScreen);
        // The pending flag is static state on ScreamerOverlay, so it is reset here to keep it from
        // carrying into later tests.
        ScreamerOverlay.setDeathScreenPending(false);
    }
}
