/*
 * Drives the /dimensiontp command from the console. A number moves the player into that
 * dimension's world, onto its floor, and the arrival position is recorded; a word is rejected with
 * a red chat error.
 */
package com.example.fogman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fogman.handler.PortalTracker;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class DimensionTpCommandTest {

    @Test
    void dimensiontpMovesThePlayerIntoThePlankWorld() throws Throwable {
        Game.start("--seed", "5");
        EntityPlayerMP player = Game.main.player;
        // A successful move prints no chat line.
        String out = Game.run("/dimensiontp 12", "tick 1");
        assertFalse(out.contains("[CHAT]"), out);
        assertEquals(12, player.field_71093_bK);
        assertSame(Game.main.server.func_71218_a(12), player.field_70170_p);
        // The block one below the player's feet must be Blocks.field_150344_f, so the player
        // arrives standing on the floor.
        assertEquals(Blocks.field_150344_f, player.field_70170_p.func_180495_p(
                new BlockPos(player.field_70165_t, player.field_70163_u - 1, player.field_70161_v)).func_177230_c());
        // PortalTracker keeps the arrival block for dimension 12.
        assertEquals(player.func_180425_c(), PortalTracker.getPortalPos(12));
        // Goes back to dimension 0 so the next test starts in the overworld.
        Game.run("/dimensiontp 0", "tick 1");
    }

    @Test
    void aWordInsteadOfANumberIsARedError() throws Throwable {
        Game.start("--seed", "5");
        String out = Game.run("/dimensiontp twelve");
        // §c is the red formatting code; the message must echo the bad argument.
        assertTrue(out.contains("[CHAT] §c") && out.contains("twelve"), out);
        assertEquals(0, Game.main.player.field_71093_bK);
    }
}
