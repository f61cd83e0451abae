/*
 * Ticks the game 12000 times, one at a time, and watches each tick's output for a mod sound
 * followed by the mod's ambient-sound log line. It checks where each sound plays and how far apart
 * in ticks the sounds come.
 */
package com.example.fogman;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fogman.entity.EntityPhantomPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.entity.Entity;
import org.junit.jupiter.api.Test;

class AmbientSoundTest {
    @Test
    void aRandomModSoundPlaysNearThePlayerThenWaitsOutIts800TickCooldown() throws Throwable {
        Game.start("--seed", "7");
        // The coordinates in the SOUND line must be followed at once by the ambient log line, so
        // other mod sounds are not counted.
        Pattern sound = Pattern.compile("\\[SOUND] fogman:\\w+ at (\\S+) (\\S+) (\\S+)\\n\\[FogMan] Played ambient sound: fogman:");
        List<Integer> played = new ArrayList<>();
        for (int t = 0; t < 12000; t++) {
            // Time is set back to 1000 every 1000 ticks, so all 12000 ticks run in daytime.
            if (t % 1000 == 0) Game.run("/time set 1000");
            for (Entity e : Game.main.player.field_70170_p.loadedEntityList)
                if (e instanceof EntityPhantomPlayer) e.func_70106_y(); // its task scans slow the ticks
            String out = Game.run("tick 1").replace("\r", "");
            Matcher m = sound.matcher(out);
            if (!m.find()) continue;
            played.add(t);
            double dx = Double.parseDouble(m.group(1)) - Game.main.mc.player.field_70165_t;
            double dz = Double.parseDouble(m.group(3)) - Game.main.mc.player.field_70161_v;
            double d = Math.sqrt(dx * dx + dz * dz);
            // Only x and z count, so the sound must land 3 to 12 blocks from the player across the
            // ground, with 0.1 of slack on each end.
            assertTrue(d > 2.9 && d < 12.1, out);
        }
        assertTrue(played.size() >= 2, played.toString());
        // Gaps between plays must each be over 800 ticks, so plays at ticks 100 and 950 pass, but
        // 100 and 850 fail.
        for (int i = 1; i < played.size(); i++) assertTrue(played.get(i) - played.get(i - 1) > 800, played.toString());
    }
}
