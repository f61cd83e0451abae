// Stand-in for Minecraft's WorldServer (see README): one dimension of the integrated server, with chunk generation and the tick
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class WorldServer extends World {
    private static final int POPULATE_RADIUS = 3;
    private final MinecraftServer server;
    private final int dimension;
    private final IChunkGenerator generator;
    private final Map<Long, Chunk> chunks = new ConcurrentHashMap<Long, Chunk>();
    private final Set<Long> generating = ConcurrentHashMap.newKeySet();

    // the provider comes from the dimension's registered type; the overworld also fixes the world spawn
    public WorldServer(MinecraftServer server, int dimension) {
        super(server.getWorldInfo(), DimensionManager.createProviderFor(dimension), server.getMapStorage(), false,
                new Random(server.getWorldInfo().getSeed() * 31 + dimension),
                new CopyOnWriteArrayList<Entity>(), new CopyOnWriteArrayList<EntityPlayer>());
        this.server = server;
        this.dimension = dimension;
        field_73011_w.setWorld(this);
        this.generator = field_73011_w.func_186060_c();
        if (dimension == 0 && worldInfo.getSpawn() == null) worldInfo.setSpawn(func_175672_r(new BlockPos(0, 0, 0)));
    }

    private static long key(int cx, int cz) {
        return (long) cx << 32 | (cz & 0xffffffffL);
    }

    @Override
    public Chunk getChunk(int cx, int cz) {
        long key = key(cx, cz);
        Chunk c = chunks.get(key);
        if (c != null) return c;
        synchronized (chunks) {
            c = chunks.get(key);
            if (c != null || !generating.add(key)) return c;
            beginGeneration();
            try {
                c = generator.func_185932_a(cx, cz);
                chunks.put(key, c);
            } finally {
                endGeneration();
                generating.remove(key);
            }
            return c;
        }
    }

    @Override
    public boolean isChunkLoaded(int cx, int cz) {
        return chunks.containsKey(key(cx, cz));
    }

    // decorates each chunk near the player once; decoration may load neighbours but never decorates them
    public void populateNear(EntityPlayer player) {
        int pcx = (int) Math.floor(player.field_70165_t) >> 4, pcz = (int) Math.floor(player.field_70161_v) >> 4;
        for (int cx = pcx - POPULATE_RADIUS; cx <= pcx + POPULATE_RADIUS; cx++) {
            for (int cz = pcz - POPULATE_RADIUS; cz <= pcz + POPULATE_RADIUS; cz++) {
                Chunk c = getChunk(cx, cz);
                if (c == null || c.isPopulated()) continue;
                c.setPopulated();
                beginGeneration();
                try {
                    generator.func_185931_b(cx, cz);
                    generator.func_185933_a(c, cx, cz);
                } finally {
                    endGeneration();
                }
            }
        }
    }

    // one game tick; only the overworld moves the time, which every dimension shares
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, this));
        // Time advances every tick here with no check of the doDaylightCycle game rule, unlike
        // Minecraft, where that rule set to false stops the time of day while the total time still
        // counts up.
        if (dimension == 0) {
            worldInfo.setWorldTotalTime(worldInfo.getWorldTotalTime() + 1);
            worldInfo.setWorldTime(worldInfo.getWorldTime() + 1);
        }
        for (EntityPlayer p : field_73010_i) populateNear(p);
        for (Entity e : loadedEntityList) {
            if (!e.field_70128_L && e.field_70170_p == this) e.func_70071_h_();
        }
        for (Entity e : loadedEntityList) {
            if (e.field_70170_p != this) loadedEntityList.remove(e);
            else if (e.field_70128_L && !field_73010_i.contains(e)) removeEntityDangerously(e);
        }
        long time = func_82737_E();
        // Monsters are tried every 20 ticks here and against fixed totals, unlike Minecraft, which
        // tries every tick and scales each cap by the number of loaded chunks around players.
        if (time % 20 == 0) spawnNaturally(EnumCreatureType.MONSTER, 70);
        if (time % 400 == 0) spawnNaturally(EnumCreatureType.CREATURE, 10);
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, this));
    }

    // one try: a weighted entry of the generator's creatures, 24-48 blocks from a player, up to 4 of them
    private void spawnNaturally(EnumCreatureType type, int cap) {
        List<EntityPlayer> players = new ArrayList<EntityPlayer>(field_73010_i);
        if (players.isEmpty()) return;
        EntityPlayer player = players.get(rand.nextInt(players.size()));
        double angle = rand.nextDouble() * Math.PI * 2;
        int dist = 24 + rand.nextInt(25);
        int x = (int) Math.floor(player.field_70165_t + Math.cos(angle) * dist);
        int z = (int) Math.floor(player.field_70161_v + Math.sin(angle) * dist);
        if (!isChunkLoaded(x >> 4, z >> 4)) return;
        List<Biome.SpawnListEntry> entries = generator.func_177458_a(type, new BlockPos(x, func_189649_b(x, z), z));
        if (entries == null || entries.isEmpty()) return;
        int count = 0, total = 0;
        for (Entity e : loadedEntityList) {
            for (Biome.SpawnListEntry entry : entries) {
                if (entry.entityClass.isInstance(e)) {
                    count++;
                    break;
                }
            }
        }
        for (Biome.SpawnListEntry entry : entries) total += entry.itemWeight;
        if (count >= cap || total <= 0) return;
        int pick = rand.nextInt(total);
        Biome.SpawnListEntry entry = entries.get(0);
        for (Biome.SpawnListEntry e : entries) {
            entry = e;
            if ((pick -= e.itemWeight) < 0) break;
        }
        int group = Math.min(4, entry.minGroupCount + rand.nextInt(Math.max(1, entry.maxGroupCount - entry.minGroupCount + 1)));
        for (int i = 0; i < group; i++) {
            int ex = x + rand.nextInt(5) - 2, ez = z + rand.nextInt(5) - 2;
            if (!isChunkLoaded(ex >> 4, ez >> 4)) continue;
            EntityLiving mob;
            try {
                mob = entry.entityClass.getConstructor(World.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                System.err.println("Could not spawn " + entry.entityClass.getName() + ": " + e);
                return;
            }
            float fx = ex + 0.5F, fy = func_175672_r(new BlockPos(ex, 0, ez)).func_177956_o(), fz = ez + 0.5F;
            mob.func_70107_b(fx, fy, fz);
            LivingSpawnEvent.CheckSpawn event = new LivingSpawnEvent.CheckSpawn(mob, this, fx, fy, fz);
            MinecraftForge.EVENT_BUS.post(event);
            // A DEFAULT result spawns the mob in this stub, unlike Minecraft, where DEFAULT falls
            // back to the mob's own checks of light and free space, so here hostile mobs may
            // appear in daylight.
            if (event.getResult() != Event.Result.DENY) func_72838_d(mob);
        }
    }

    @Override
    public ISaveHandler func_72860_G() {
        return server.getSaveHandler();
    }

    @Override
    public MinecraftServer func_73046_m() {
        return server;
    }
}
