/*
 * Checks that sounds draw calm fog men. A player falling and getting hurt sends a nearby calm fog
 * man toward the player's block. Only calm fog men within a squared distance of 528 of a
 * server-side player react, and sounds played on the client copy are ignored.
 */
package com.example.fogman;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fogman.entity.FogManEntity;

import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FogManSoundTest {

    @BeforeEach
    void start() throws Throwable {
        Game.start("--seed", "1");
        Game.run("/time set 1000", "/tp 0.5 65 0.5", "look 0.5 66.62 -50");
    }

    @Test
    void aPlayersFallDrawsACalmFogManNearbyToTheSpot() {
        // a shaft round the player's column: neither sees the player, so only the sound can draw one
        for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(-1, 65, -1), new BlockPos(1, 75, 1)))
            if (pos.func_177958_n() != 0 || pos.func_177952_p() != 0) Game.main.player.field_70170_p.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
        // near is 13 blocks away and far about 33, out of the sound's reach.
        FogManEntity near = Game.summonFogMan(13.5, 65, 0.5), far = Game.summonFogMan(-32.5, 65, 0.5); // far stays out of reach if it wanders
        // Dropping from y 72 to the floor at 65 is a fall of 7 blocks, enough to hurt the player
        // and make the hurt sound.
        Game.run("/tp 0.5 72 0.5");
        String out = "";
        for (int i = 0; i < 40 && !out.contains("[SOUND] minecraft:entity.player.hurt"); i++) out = Game.run("tick 1");
        // The paths are read before the fog men are removed.
        Path path = near.func_70661_as().func_75505_d(), farPath = far.func_70661_as().func_75505_d();
        near.func_70106_y();
        far.func_70106_y();
        assertTrue(out.contains("[SOUND] minecraft:entity.player.hurt"), out);
        assertTrue(toPlayer(path)); // the player's block
        assertFalse(toPlayer(farPath));
    }

    private static boolean toPlayer(Path path) {
        // The path must end at the player's block 0 65 0.
        return path != null && path.getX() == 0 && path.getY() == 65 && path.getZ() == 0;
    }

    @Test
    void onlyCalmFogMenWithinSqrt528BlocksOfAServerPlayerListen() {
        // angry is well within reach, but aggressive fog men do not listen.
        FogManEntity inside = Game.summonFogMan(22.5, 65, 0), outside = Game.summonFogMan(23.5, 65, 0), angry = Game.summonFogMan(-10.5, 65, 0.5);
        angry.setAggro(true);
        // The sound played by the client's player must not give inside a path.
        Game.main.mc.player.func_184185_a(SoundEvents.field_187730_dW, 1.0F, 1.0F); // the client's copy
        assertNull(inside.func_70661_as().func_75505_d());
        Game.main.player.func_184185_a(SoundEvents.field_187730_dW, 1.0F, 1.0F);
        for (FogManEntity mob : new FogManEntity[] {inside, outside, angry}) mob.func_70106_y();
        assertEquals(0.0, inside.func_70661_as().func_75505_d().getX()); // 22.5² < 528 < 23.5²
        assertNull(outside.func_70661_as().func_75505_d());
        assertNull(angry.func_70661_as().func_75505_d());
    }
}
