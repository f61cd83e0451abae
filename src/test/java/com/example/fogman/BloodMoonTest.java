package com.example.fogman;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fogman.world.BloodMoonData;

import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class BloodMoonTest {

    @Test
    void aBloodMoonRisesAtDuskIsSavedTintsTheFogAndEndsWithTheNight() throws Throwable {
        Game.start("--seed", "2");
        World world = Game.main.server.func_71218_a(0);
        Game.main.player.field_71075_bZ.field_75098_d = true; // no Fog Man to end the night early
        Game.run("/time set 12000", "tick 998"); // dusk minus one: nothing yet
        assertFalse(BloodMoonData.get(world).isActive);

        BloodMoonData data = riseBloodMoon(world);

        // assertNotSame proves reload built a new BloodMoonData, so isActive here has to come from
        // saved data.
        Game.run("reload", "tick 100");
        BloodMoonData reopened = BloodMoonData.get(world);
        assertNotSame(data, reopened);
        assertTrue(reopened.isActive);
        assertTrue(BloodMoonData.get(Game.main.mc.world).isActive, "the client sees it");

        // Time 22998 plus one tick is still active. The next tick reaches 23000 and must end it.
        Game.run("/time set 22998", "tick 1");
        assertTrue(BloodMoonData.get(world).isActive);
        Game.run("tick 1");
        assertFalse(BloodMoonData.get(world).isActive, "ends at 23000");
        Game.run("reload");
        assertFalse(BloodMoonData.get(world).isActive);

        Game.main.player.field_71075_bZ.field_75098_d = false;
    }

    @Test
    void aSkippedNightEndsTheBloodMoonByDay() throws Throwable {
        Game.start("--seed", "2");
        World world = Game.main.server.func_71218_a(0);
        Game.main.player.field_71075_bZ.field_75098_d = true;
        riseBloodMoon(world);
        String out = Game.run("/time set 1000", "tick 1");
        // 0.6 0.1 0.1 is the fog colour printed while the blood moon is up. riseBloodMoon asserts
        // it, so it must be gone by day.
        assertTrue(out.contains("[FOG] ") && !out.contains("[FOG] 0.6 0.1 0.1"), "the fog is no longer red: " + out);
        Game.run("reload");
        assertFalse(BloodMoonData.get(world).isActive);
        Game.main.player.field_71075_bZ.field_75098_d = false;
    }

    private static BloodMoonData riseBloodMoon(World world) {
        String out = "";
        // Dusks are 48000 ticks apart. For night 1, time is set to 37000, ticked 2000 to 39000,
        // then set to 60999 and ticked once. The loop stops at the first dusk that starts a blood
        // moon.
        for (int night = 0; night < 6 && !BloodMoonData.get(world).isActive; night++) {
            // the night passes and 2000 ticks of the next: 12000 night ticks count the wait down
            if (night > 0) Game.run("tick 10001", "/time set " + (night * 48000 - 11000), "tick 2000");
            out = Game.run("/time set " + (night * 48000 + 12999), "tick 1");
        }
        BloodMoonData data = BloodMoonData.get(world);
        assertTrue(data.isActive, "a blood moon (90%) in 6 dusks");
        assertTrue(out.contains("[FOG] 0.6 0.1 0.1"), out);
        return data;
    }
}
