/*
 * Checks the nightly spawn. When night begins, one fog man spawns 54 to 65 blocks from a survival
 * player and a sign is placed beside it. No second one comes that night, and the spawn flag is
 * reset at daybreak. Creative players are skipped, and a sign needs an air block over solid
 * ground.
 */
package com.example.fogman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fogman.entity.FogManEntity;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FogManNightTest {

    private World world;

    @BeforeEach
    void start() throws Throwable {
        Game.start("--seed", "1");
        world = Game.main.server.func_71218_a(0);
        Game.run("/time set 1000", "tick 1"); // a day tick clears the night's spawn flag
    }

    @Test
    void aFogManComesFarAwayEachNightAndLeavesASign() {
        for (int night = 0; night < 2; night++) {
            // Night 0 sets time 12999 and night 1 sets 36999, so the tick that follows crosses
            // into night.
            String out = Game.run("/time set " + (night * 24000 + 12999), "tick 1");
            FogManEntity fogMan = onlyFogMan();
            double dx = fogMan.field_70165_t - Game.main.player.field_70165_t, dz = fogMan.field_70161_v - Game.main.player.field_70161_v;
            double distance = Math.sqrt(dx * dx + dz * dz);
            // Horizontal distance only; the range allows for where the fog man's spot sits inside
            // its block.
            assertTrue(distance >= 53.5 && distance <= 65.5, "distance " + distance);
            assertTrue(out.contains("[FogMan] Night started, spawning mob for Player"), out);

            BlockPos sign = signNear(fogMan.func_180425_c());
            assertNotNull(sign, out);
            String text = ((TileEntitySign) world.func_175625_s(sign)).field_145915_a[0].func_150260_c();
            // The logged sign text must equal the sign's first line and must not be empty.
            assertTrue(out.contains("Placed sign on spawn: " + text) && !text.isEmpty(), out);

            fogMan.func_70106_y();
            // After the first one is removed, 200 more night ticks must not spawn another.
            assertFalse(Game.run("tick 200").contains("spawned fogman:fogman"), "one Fog Man a night");
            // At time 23500 or 47500 the next tick logs the daybreak reset.
            assertTrue(Game.run("/time set " + (night * 24000 + 23500), "tick 1").contains("Day started, resetting spawn flag for dimension 0"));
        }
    }

    @Test
    void creativePlayersAreSkippedUntilASurvivalPlayerIsThere() {
        // While field_75098_d is on, the night start passes over this player; the finally block
        // turns it off even if the assertion fails.
        Game.main.player.field_71075_bZ.field_75098_d = true;
        try {
            assertFalse(Game.run("/time set 12999", "tick 20").contains("fogman:fogman"));
        } finally {
            Game.main.player.field_71075_bZ.field_75098_d = false;
        }
        // It is still night and nobody has been spawned for, so the first tick with a survival
        // player spawns the fog man.
        assertTrue(Game.run("tick 1").contains("spawned fogman:fogman"));
        onlyFogMan().func_70106_y();
        Game.run("tick 1");
    }

    @Test
    void aSignNeedsAnAirBlockOnSolidGroundNearby() {
        // A 5 by 5 stone pad at y 99 from x and z 198 to 202.
        for (int x = 198; x <= 202; x++) {
            for (int z = 198; z <= 202; z++) Game.run("/setblock " + x + " 99 " + z + " stone");
        }
        String out = Game.run("/summon fogman:fogman 200.5 100 200.5");
        // The sign goes on the first fitting spot found, the corner 198 100 198 of the pad.
        assertTrue(out.contains("[BLOCK] 198 100 198 minecraft:standing_sign"), out);
        out = Game.run("/summon fogman:fogman 200.5 200 200.5");
        // Nothing is solid under y 200 there, so the fog man spawns without a sign.
        assertTrue(out.contains("spawned fogman:fogman") && !out.contains("standing_sign"), out);
        fogMen().forEach(FogManEntity::func_70106_y);
        Game.run("tick 1");
    }

    private FogManEntity onlyFogMan() {
        List<FogManEntity> all = fogMen();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private List<FogManEntity> fogMen() {
        return world.loadedEntityList.stream().filter(e -> e instanceof FogManEntity && !e.field_70128_L)
                .map(e -> (FogManEntity) e).collect(Collectors.toList());
    }

    private BlockPos signNear(BlockPos center) {
        // Searches a 5 by 5 square at the fog man's own height.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                BlockPos p = center.func_177982_a(dx, 0, dz);
                if (world.func_175625_s(p) instanceof TileEntitySign) return p;
            }
        }
        return null;
    }
}
