/*
 * Checks the client effects near an aggressive fog man. When one is within 64 blocks, the client
 * shows a whispered chat line, plays a sweep sound and spawns fake fog men that exist only in the
 * client world and vanish when looked at. One farther away brings none of these. Each fog man is
 * sealed in bedrock so it cannot move, and breaking the stone beside it makes it aggressive.
 */
package com.example.fogman;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fogman.client.hallucination.EntityFakeFogMan;
import com.example.fogman.entity.FogManEntity;

import java.util.List;

import net.minecraft.entity.Entity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HallucinationTest {

    @BeforeEach
    void start() throws Throwable {
        Game.start("--seed", "1");
        Game.run("/time set 1000", "/tp 0.5 65 0.5", "look 0.5 66.62 50");
    }

    @Test
    void nearAnAggressiveFogManTheClientGetsWhispersASweepAndFakeFogMenThatVanishWhenLookedAt() {
        FogManEntity mob = sealedAndAggressive(30);
        Game.main.mc.world.field_73012_v.setSeed(224); // whisper, sweep, then a fake within 100 ticks
        String out = "";
        EntityFakeFogMan fake = null;
        // Ticks up to 400 times, scanning the client world each tick for a fake.
        for (int i = 0; i < 400 && fake == null; i++) {
            out += Game.run("tick 1");
            for (Entity e : Game.main.mc.world.getAllEntities()) if (e instanceof EntityFakeFogMan) fake = (EntityFakeFogMan) e;
        }
        mob.func_70106_y();
        // §o is italic; the sweep sound plays at the player's own position.
        assertTrue(out.contains("[CHAT] \u00a7oТы чувствуешь чей-то взгляд...") && out.contains("[SOUND] minecraft:entity.player.attack.sweep at 0.5 65.0 0.5"), out);
        // The spawn is logged, but the fake is not in the server world's entity list, so it exists
        // only on the client.
        assertTrue(out.contains("[ENTITY] spawned fogman:fogman at") && !Game.main.player.field_70170_p.loadedEntityList.contains(fake), out);
        Game.run("tick 5");
        // Five ticks later it is still alive, because the player is not looking at it.
        assertFalse(fake.field_70128_L);
        // Looks at the point one block above the fake's feet.
        Game.run("look " + fake.field_70165_t + " " + (fake.field_70163_u + 1) + " " + fake.field_70161_v, "tick 1");
        assertFalse(Game.main.mc.world.getAllEntities().contains(fake));
    }

    @Test
    void anAggressiveFogManMoreThan64BlocksAwayBringsNone() {
        // At 70 blocks it is beyond the 64-block reach.
        FogManEntity mob = sealedAndAggressive(70);
        Game.main.mc.world.field_73012_v.setSeed(224);
        // The same seed is used, so with a fog man in reach these 100 ticks would have brought
        // effects.
        String out = Game.run("tick 100");
        mob.func_70106_y();
        assertTrue(mob.isAggro());
        assertFalse(out.contains("[CHAT]") || out.contains("attack.sweep") || out.contains("spawned fogman"), out);
    }

    // sealed in bedrock at (x, 65, 0), turned on the player by breaking the stone beside it
    private static FogManEntity sealedAndAggressive(int x) {
        // A 3 by 4 by 3 box of bedrock from y 64 to 67, with air at the centre for y 65 and 66 and
        // stone in block x+1 65 0.
        for (int dx = -1; dx <= 1; dx++)
            for (int y = 64; y <= 67; y++)
                for (int dz = -1; dz <= 1; dz++)
                    Game.run("/setblock " + (x + dx) + " " + y + " " + dz + " "
                            + (dx == 0 && dz == 0 && (y == 65 || y == 66) ? "air" : dx == 1 && dz == 0 && y == 65 ? "stone" : "bedrock"));
        Game.run("/summon fogman:fogman " + (x + 0.5) + " 65 0.5");
        List<Entity> all = Game.main.player.field_70170_p.loadedEntityList;
        FogManEntity mob = (FogManEntity) all.get(all.size() - 1);
        // Breaking that stone beside the fog man turns it on the player, and the bedrock stops it
        // from leaving.
        Game.run("break " + (x + 1) + " 65 0");
        return mob;
    }
}
