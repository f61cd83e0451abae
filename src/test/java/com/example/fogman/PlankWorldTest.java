/*
 * Tests dimensions 12 and 13 in seed 7 games, parsing the [ENTITY] spawned lines each tick
 * returns. Dimension 13 must be planks from y 1 to a top between 44 and 90, get one observer burst
 * in 100 ticks, deny cow spawns, and build a hut where a chunk's seeded roll hits. Both dimensions
 * must spawn only observers naturally. Each test ends in dimension 0.
 */
package com.example.fogman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fogman.entity.stalker.EntityObserver;

import java.util.Random;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import org.junit.jupiter.api.Test;

class PlankWorldTest {

    @Test
    void thePlankWorldIsPlanksAndCrowdsThePlayerWithObservers() throws Throwable {
        EntityPlayerMP player = Game.start("--seed", "7").player;
        Game.run("/dimensiontp 13");
        World world = player.field_70170_p;
        assertEquals(13, player.field_71093_bK);
        // x and z step by 16 from -40 to 40, six values each, so 36 columns in different chunks
        // are sampled.
        for (int x = -40; x <= 40; x += 16) {
            for (int z = -40; z <= 40; z += 16) {
                int top = world.func_175672_r(new BlockPos(x, 0, z)).func_177956_o();
                assertTrue(top >= 44 && top <= 90, "top " + top);
                for (int y = 1; y < top; y++) assertEquals(Blocks.field_150344_f, world.func_180495_p(new BlockPos(x, y, z)).func_177230_c());
            }
        }
        assertEquals(1, burstsIn100Ticks(player));
        Game.run("/dimensiontp 0");
    }

    @Test
    void onlyThePlankWorldDeniesOtherSpawnsAndGetsObserverBursts() throws Throwable {
        EntityPlayerMP player = Game.start("--seed", "7").player;
        World overworld = Game.main.server.func_71218_a(0), plank = Game.main.server.func_71218_a(13);
        assertEquals(Event.Result.DENY, checkSpawn(new EntityCow(plank), plank));
        assertEquals(Event.Result.DEFAULT, checkSpawn(new EntityObserver(plank), plank));
        assertEquals(Event.Result.DEFAULT, checkSpawn(new EntityCow(overworld), overworld));
        Game.run("/dimensiontp 12");
        assertEquals(12, player.field_71093_bK);
        assertEquals(0, burstsIn100Ticks(player));
        Game.run("/dimensiontp 0");
    }

    @Test
    void aHutStandsOnAFlatSiteWhereItsChunkRollsOne() throws Throwable {
        EntityPlayerMP player = Game.start("--seed", "7").player;
        Game.run("/dimensiontp 13");
        World world = player.field_70170_p;
        Random rand;
        int cx = 10; // far from the spawn, so not decorated yet
        // The generator is seeded from the world seed plus cx * 341873128712 plus 10 *
        // 132897987541, for cx from 11 up. The loop stops at the first cx whose first nextInt(50)
        // is 0, a 1 in 50 roll.
        do rand = new Random(world.func_72905_C() + ++cx * 341873128712L + 10 * 132897987541L); while (rand.nextInt(50) != 0);
        // The same generator's next two draws, in order, give x in cx * 16 to cx * 16 + 15 and z
        // from 160 to 175.
        int x = cx * 16 + rand.nextInt(16), z = 160 + rand.nextInt(16), y = world.func_175672_r(new BlockPos(x, 0, z)).func_177956_o();
        // a flat 5x5 site: planks under it, air above
        for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(x - 2, y - 1, z - 2), new BlockPos(x + 2, y + 9, z + 2)))
            world.func_175656_a(pos, (pos.func_177956_o() < y ? Blocks.field_150344_f : Blocks.field_150350_a).func_176223_P());
        // One tick after the player arrives, the hut must stand: the block 6 above the site's
        // centre and the one 2 blocks to +z are checked.
        Game.run("/tp " + x + " " + y + " " + z, "tick 1");
        assertEquals(Blocks.field_150478_aa, world.func_180495_p(new BlockPos(x, y + 6, z)).func_177230_c(), "a torch on its peak");
        assertEquals(Blocks.field_180413_ao, world.func_180495_p(new BlockPos(x, y, z + 2)).func_177230_c(), "a door");
        Game.run("/dimensiontp 0");
    }

    @Test
    void onlyObserversSpawnNaturallyInBothPlankDimensions() throws Throwable {
        EntityPlayerMP player = Game.start("--seed", "7").player;
        for (int dim : new int[] {12, 13}) {
            Game.run("/dimensiontp " + dim);
            assertSame(DimensionManager.getProviderType(dim), player.field_70170_p.field_73011_w.func_186058_p(), "its own type");
            int observers = 0;
            for (String line : Game.run("tick 400").split("\n")) {
                // Item spawns are skipped; every other spawn line must name fogman:observer.
                if (!line.startsWith("[ENTITY] spawned ") || line.contains(" minecraft:item ")) continue;
                assertTrue(line.startsWith("[ENTITY] spawned fogman:observer "), line);
                // a burst puts its observers a block above the player, nature on the ground
                if (Math.abs(Double.parseDouble(line.split(" ")[5]) - player.field_70163_u - 1) > 0.1) observers++;
            }
            assertTrue(observers > 0, "natural observers in " + dim);
        }
        Game.run("/dimensiontp 0");
    }

    private static Event.Result checkSpawn(EntityLiving mob, World world) {
        LivingSpawnEvent.CheckSpawn event = new LivingSpawnEvent.CheckSpawn(mob, world, 0.5F, 70F, 0.5F);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult();
    }

    /** Ticks that brought 10+ observers within 45 blocks, a block above the player (natural spawns: up to 4, on the ground). */
    private static int burstsIn100Ticks(EntityPlayerMP player) {
        int bursts = 0;
        for (int i = 0; i < 100; i++) {
            // The reference point is taken before each tick, one block above the player's feet.
            double[] at = {player.field_70165_t, player.field_70163_u + 1, player.field_70161_v};
            int near = 0;
            for (String line : Game.run("tick 1").split("\n")) {
                String[] p = line.split(" ");
                if (!line.startsWith("[ENTITY] spawned fogman:observer ")) continue;
                boolean around = true;
                // Fields 4 to 6 are x, y and z. x and z must be within 45 blocks and y within 0.1;
                // for example, a player at y 70 counts spawns at y 71.
                for (int k = 0; k < 3; k++) around &= Math.abs(Double.parseDouble(p[4 + k]) - at[k]) < (k == 1 ? 0.1 : 45);
                if (around) near++;
            }
            if (near >= 10) bursts++;
        }
        return bursts;
    }
}
