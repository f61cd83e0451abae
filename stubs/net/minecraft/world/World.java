// Stand-in for Minecraft's World (see README): blocks of the chunks, entities, sounds, time, light and ray traces
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldInfo;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;

public abstract class World {
    private static final ThreadLocal<int[]> GENERATING = ThreadLocal.withInitial(() -> new int[1]);
    // blocks without a collision box, and liquids; everything else that is not air is solid
    private static final Set<String> NO_BOX = new HashSet<String>(Arrays.asList("torch", "redstone_torch", "standing_sign",
            "wall_sign", "red_mushroom", "brown_mushroom", "tallgrass", "yellow_flower", "red_flower", "double_plant",
            "deadbush", "sapling", "reeds", "vine", "fire", "portal", "end_portal", "redstone_wire", "rail", "lever", "snow_layer"));
    private static final Set<String> LIQUIDS = new HashSet<String>(Arrays.asList("water", "flowing_water", "lava", "flowing_lava"));
    private static final int AIR = 0, NO_COLLISION = 1, LIQUID = 2, SOLID = 3, LEAVES = 4;
    private static final Map<Block, Integer> KINDS = new ConcurrentHashMap<Block, Integer>();

    public final boolean field_72995_K, isRemote;
    public final Random field_73012_v, rand;
    public final List<EntityPlayer> field_73010_i;
    public final List<Entity> loadedEntityList;
    public final WorldProvider field_73011_w;
    protected final WorldInfo worldInfo;
    protected final MapStorage mapStorage;
    protected final Map<BlockPos, TileEntity> tileEntities = new ConcurrentHashMap<BlockPos, TileEntity>();

    protected World(WorldInfo info, WorldProvider provider, MapStorage storage, boolean remote, Random rand,
            List<Entity> entities, List<EntityPlayer> players) {
        this.worldInfo = info;
        this.field_73011_w = provider;
        this.mapStorage = storage;
        this.field_72995_K = this.isRemote = remote;
        this.field_73012_v = this.rand = rand;
        this.loadedEntityList = entities;
        this.field_73010_i = players;
    }

    // ---- chunks and blocks

    // the chunk, generated on first access; null only while that chunk itself is being generated
    public abstract Chunk getChunk(int cx, int cz);

    public abstract boolean isChunkLoaded(int cx, int cz);

    public abstract ISaveHandler func_72860_G();

    // block changes made inside begin/endGeneration are part of world generation and are not reported
    protected static void beginGeneration() {
        GENERATING.get()[0]++;
    }

    protected static void endGeneration() {
        GENERATING.get()[0]--;
    }

    private static int kind(IBlockState state) {
        Block block = state.func_177230_c();
        Integer k = KINDS.get(block);
        if (k == null) {
            String path = block.getRegistryName().getResourcePath();
            k = block == Blocks.field_150350_a ? AIR : NO_BOX.contains(path) ? NO_COLLISION : LIQUIDS.contains(path) ? LIQUID
                    : path.startsWith("leaves") ? LEAVES : SOLID;
            KINDS.put(block, k);
        }
        return k;
    }

    // counts for the height map: stops sky light
    public static boolean blocksLight(IBlockState state) {
        return kind(state) >= LIQUID;
    }

    private static IBlockState air() {
        return Blocks.field_150350_a.func_176223_P();
    }

    public IBlockState func_180495_p(BlockPos pos) {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) return air();
        Chunk c = getChunk(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
        return c == null ? air() : c.func_177435_g(pos);
    }

    /**
     * The flags argument is ignored in this stub, unlike Minecraft, where it chooses whether
     * neighbours are updated and clients are notified; here every change is stored the same way
     * and, outside world generation, printed.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) return false;
        Chunk c = getChunk(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
        IBlockState old = c == null ? null : c.func_177436_a(pos, state);
        if (old == null) return false;
        Block block = state.func_177230_c();
        if (old.func_177230_c() != block || !block.hasTileEntity()) tileEntities.remove(pos);
        if (block.hasTileEntity() && !tileEntities.containsKey(pos)) tileEntities.put(pos, block.createTileEntity());
        if (GENERATING.get()[0] == 0) {
            System.out.println("[BLOCK] " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p() + " " + block.getRegistryName());
        }
        return true;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_175656_a(pos, air());
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    // breaks the block with its sound; with drop, its item falls out as an item entity
    public boolean func_175655_b(BlockPos pos, boolean drop) {
        Block block = func_180495_p(pos).func_177230_c();
        if (block == Blocks.field_150350_a) return false;
        double x = pos.func_177958_n() + 0.5, y = pos.func_177956_o() + 0.5, z = pos.func_177952_p() + 0.5;
        printSound("minecraft:block." + soundType(block) + ".break", x, y, z);
        // Exactly one stack of one item drops in this stub, while Minecraft lets the block decide
        // how many items drop and with what chance.
        Item item = block.getItemDropped();
        if (drop && !isRemote && item != null) func_72838_d(new EntityItem(this, x, y, z, new ItemStack(item)));
        return func_175656_a(pos, air());
    }

    private static String soundType(Block block) {
        String n = block.getRegistryName().getResourcePath();
        if (n.matches(".*(log|plank|door|sign|stairs|torch|chest|crafting).*")) return "wood";
        if (n.matches(".*(grass|leaves|mycelium|tnt|mushroom|sponge).*")) return "grass";
        if (n.matches(".*(dirt|gravel).*")) return "gravel";
        if (n.contains("sand")) return "sand";
        return n.contains("glass") ? "glass" : "stone";
    }

    // height of the column: one above its highest sky-blocking block; 0 while its chunk is not loaded
    public int func_189649_b(int x, int z) {
        if (!isChunkLoaded(x >> 4, z >> 4)) return 0;
        Chunk c = getChunk(x >> 4, z >> 4);
        return c == null ? 0 : c.getHeightValue(x & 15, z & 15);
    }

    // the position just above the highest solid block (not leaves) of the column
    public BlockPos func_175672_r(BlockPos pos) {
        int x = pos.func_177958_n(), z = pos.func_177952_p();
        Chunk c = getChunk(x >> 4, z >> 4);
        if (c == null) return new BlockPos(x, -1, z);
        for (int y = c.getHeightValue(x & 15, z & 15) - 1; y >= 0; y--) {
            if (kind(c.getBlockState(x & 15, y, z & 15)) == SOLID) return new BlockPos(x, y + 1, z);
        }
        return new BlockPos(x, -1, z);
    }

    public boolean func_175678_i(BlockPos pos) {
        Chunk c = getChunk(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
        return c == null || pos.func_177956_o() >= c.getHeightValue(pos.func_177958_n() & 15, pos.func_177952_p() & 15);
    }

    // sky light where the sky is seen (less by night), or light of glowing blocks nearby, whichever is more
    public int func_175671_l(BlockPos pos) {
        int light = field_73011_w.hasSkyLight() && func_175678_i(pos) ? 15 - getSkylightSubtracted() : 0;
        int cx = pos.func_177958_n() >> 4, cz = pos.func_177952_p() >> 4;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (isChunkLoaded(cx + dx, cz + dz)) light = Math.max(light, getChunk(cx + dx, cz + dz).getBlockLight(pos));
            }
        }
        return Math.min(15, light);
    }

    public float getCelestialAngle(float partialTicks) {
        return field_73011_w.calculateCelestialAngle(func_72820_D(), partialTicks);
    }

    // how much darker than 15 the sky light is now: 0 by day, 11 at night
    public int getSkylightSubtracted() {
        // Weather is left out in this stub; Minecraft darkens the sky further under rain and
        // thunder, and it reads a value stored each tick rather than working it out on every call.
        double sun = Math.cos(getCelestialAngle(0) * Math.PI * 2);
        return (int) (11 * Math.max(0, Math.min(1, (0.25 - sun) / 0.5)));
    }

    // a chunk keeps its biomes by registry id, so a biome that no registry holds reads back as plains
    public Biome func_180494_b(BlockPos pos) {
        Biome biome = field_73011_w.getBiomeForCoords(pos);
        return biome.getRegistryName() != null && ForgeRegistries.BIOMES.containsKey(biome.getRegistryName()) ? biome : Biomes.PLAINS;
    }

    // steps block by block from start to end; the first block in the way is hit, null when none
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox,
            boolean returnLastUncollidableBlock) {
        double sx = start.field_72450_a, sy = start.field_72448_b, sz = start.field_72449_c;
        double dx = end.field_72450_a - sx, dy = end.field_72448_b - sy, dz = end.field_72449_c - sz;
        int x = (int) Math.floor(sx), y = (int) Math.floor(sy), z = (int) Math.floor(sz);
        int stepX = (int) Math.signum(dx), stepY = (int) Math.signum(dy), stepZ = (int) Math.signum(dz);
        double tx = next(sx, x, dx), ty = next(sy, y, dy), tz = next(sz, z, dz);
        double t = 0;
        EnumFacing face = EnumFacing.UP;
        for (int i = 0; i <= 200 && t <= 1; i++) {
            BlockPos pos = new BlockPos(x, y, z);
            int k = kind(func_180495_p(pos));
            // Any block that is not air, liquid, leaves or a box-less block counts as a full cube
            // here, so a ray stops at the cell's edge, unlike Minecraft, which tests the block's
            // real collision box, for example the top half of a cell holding a slab.
            if (k >= SOLID || (k == LIQUID && stopOnLiquid) || (k == NO_COLLISION && !ignoreBlockWithoutBoundingBox)) {
                return new RayTraceResult(RayTraceResult.Type.BLOCK, new Vec3d(sx + dx * t, sy + dy * t, sz + dz * t), face, pos);
            }
            if (tx <= ty && tx <= tz) {
                t = tx;
                x += stepX;
                tx += Math.abs(1 / dx);
                face = stepX > 0 ? EnumFacing.WEST : EnumFacing.EAST;
            } else if (ty <= tz) {
                t = ty;
                y += stepY;
                ty += Math.abs(1 / dy);
                face = stepY > 0 ? EnumFacing.DOWN : EnumFacing.UP;
            } else {
                t = tz;
                z += stepZ;
                tz += Math.abs(1 / dz);
                face = stepZ > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH;
            }
        }
        // returnLastUncollidableBlock is ignored in this stub, so a ray that hits nothing always
        // gives null, unlike Minecraft, which with that flag set returns a MISS result for the
        // last block passed.
        return null;
    }

    // the ray fraction at which it crosses the next block boundary along one axis
    private static double next(double s, int cell, double d) {
        if (d > 0) return (cell + 1 - s) / d;
        if (d < 0) return (cell - s) / d;
        return Double.POSITIVE_INFINITY;
    }

    // ---- entities

    public boolean func_72838_d(Entity entity) {
        return spawnEntity(entity);
    }

    public boolean spawnEntity(Entity entity) {
        entity.setWorld(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        // This stub adds the entity whether or not its chunk is loaded, unlike Minecraft, which
        // refuses a non-player entity in an unloaded chunk and returns false.
        addEntity(entity);
        System.out.println("[ENTITY] spawned " + describe(entity));
        entity.onAddedToWorld();
        return true;
    }

    protected void addEntity(Entity entity) {
        if (!loadedEntityList.contains(entity)) loadedEntityList.add(entity);
        if (entity instanceof EntityPlayer && !field_73010_i.contains(entity)) field_73010_i.add((EntityPlayer) entity);
    }

    // marks it dead; the next tick drops it from the world
    public void func_72900_e(Entity entity) {
        removeEntity(entity);
    }

    public void removeEntity(Entity entity) {
        entity.func_70106_y();
        if (entity instanceof EntityPlayer) field_73010_i.remove(entity);
    }

    // takes it out at once, alive
    public void removeEntityDangerously(Entity entity) {
        if (loadedEntityList.remove(entity)) System.out.println("[ENTITY] removed " + describe(entity));
        field_73010_i.remove(entity);
    }

    protected static String describe(Entity e) {
        return EntityList.getKey(e) + " at " + fmt(e.field_70165_t) + " " + fmt(e.field_70163_u) + " " + fmt(e.field_70161_v);
    }

    protected static String fmt(double v) {
        return String.format(Locale.ROOT, "%.1f", v);
    }

    protected Iterable<Entity> entitiesForQuery() {
        return loadedEntityList;
    }

    /**
     * Spectator players are included here because no filter is passed on, unlike Minecraft, whose
     * two-argument form leaves out spectators.
     */
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> clazz, AxisAlignedBB box) {
        return func_175647_a(clazz, box, null);
    }

    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> clazz, AxisAlignedBB box) {
        return func_175647_a(clazz, box, null);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<T>();
        for (Entity e : entitiesForQuery()) {
            if (!clazz.isInstance(e) || !e.func_174813_aQ().func_72326_a(box)) continue;
            T t = clazz.cast(e);
            if (filter == null || filter.test(t)) found.add(t);
        }
        return found;
    }

    // closest player within distance (any when negative), never a spectator; with spectator true also no creative player
    public EntityPlayer func_184137_a(double x, double y, double z, double distance, boolean spectator) {
        EntityPlayer best = null;
        double bestSq = 0;
        for (EntityPlayer p : field_73010_i) {
            if (p.func_175149_v() || (spectator && p.func_184812_l_())) continue;
            double d = (p.field_70165_t - x) * (p.field_70165_t - x) + (p.field_70163_u - y) * (p.field_70163_u - y)
                    + (p.field_70161_v - z) * (p.field_70161_v - z);
            if ((distance < 0 || d < distance * distance) && (best == null || d < bestSq)) {
                best = p;
                bestSq = d;
            }
        }
        return best;
    }

    public EntityPlayer func_72890_a(Entity entity, double distance) {
        return func_184137_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, distance, false);
    }

    /**
     * In this stub the bolt is only printed and is not kept as a weather effect, unlike Minecraft,
     * which adds it to the world's list of weather effects.
     */
    public boolean func_72942_c(Entity bolt) {
        System.out.println("[WEATHER] lightning at " + fmt(bolt.field_70165_t) + " " + fmt(bolt.field_70163_u) + " " + fmt(bolt.field_70161_v));
        return true;
    }

    // as quitting and reopening: entities go through NBT and come back as new ones, players are read back in place
    public void reload() {
        for (Entity e : loadedEntityList) {
            if (e.field_70128_L && !(e instanceof EntityPlayer)) continue;
            NBTTagCompound tag = MapStorage.roundTrip(e.writeToNBT(new NBTTagCompound()));
            if (e instanceof EntityPlayer) {
                e.readFromNBT(tag);
                continue;
            }
            loadedEntityList.remove(e);
            Entity fresh = EntityList.createEntityFromNBT(tag, this);
            if (fresh != null) func_72838_d(fresh);
        }
    }

    // ---- sounds and effects

    public void playSound(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        if (player != null) {
            PlaySoundAtEntityEvent event = new PlaySoundAtEntityEvent(player, sound, category, volume, pitch);
            if (MinecraftForge.EVENT_BUS.post(event) || event.getSound() == null) return;
            sound = event.getSound();
        }
        // A mod's sound that is not registered has no id to reach the client by, so nobody hears it.
        ResourceLocation name = sound.func_187503_a();
        if (!name.getResourceDomain().equals("minecraft") && !ForgeRegistries.SOUND_EVENTS.containsKey(name)) return;
        printSound(name.toString(), x, y, z);
    }

    private static void printSound(String name, double x, double y, double z) {
        System.out.println("[SOUND] " + name + " at " + fmt(x) + " " + fmt(y) + " " + fmt(z));
    }

    // door sounds are reported; 2001 (block broken) is reported by destroyBlock itself
    public void func_180498_a(EntityPlayer player, int type, BlockPos pos, int data) {
        String name = type == 1005 ? "iron_door.open" : type == 1006 ? "wooden_door.open"
                : type == 1011 ? "iron_door.close" : type == 1012 ? "wooden_door.close" : null;
        if (name != null) {
            printSound("minecraft:block." + name, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5);
        }
    }

    // particles are not shown
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params) {
    }

    // ---- time, spawn, saved data, server

    public long func_72820_D() {
        return worldInfo.getWorldTime();
    }

    public void func_72877_b(long time) {
        worldInfo.setWorldTime(time);
    }

    public long func_82737_E() {
        return worldInfo.getWorldTotalTime();
    }

    public BlockPos func_175694_M() {
        return field_73011_w.getSpawnPoint();
    }

    public MapStorage func_175693_T() {
        return mapStorage;
    }

    public WorldSavedData func_72943_a(Class<? extends WorldSavedData> clazz, String name) {
        return mapStorage.func_75742_a(clazz, name);
    }

    public void func_72823_a(String name, WorldSavedData data) {
        mapStorage.func_75745_a(name, data);
    }

    public long func_72905_C() {
        return worldInfo.getSeed();
    }

    public WorldInfo func_72912_H() {
        return worldInfo;
    }

    public MinecraftServer func_73046_m() {
        return null;
    }
}
