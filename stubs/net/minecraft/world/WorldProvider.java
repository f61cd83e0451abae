// Stand-in for Minecraft's WorldProvider (see README): a dimension's id, biomes, chunk generator, sky and spawn
package net.minecraft.world;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.IChunkGenerator;

public abstract class WorldProvider {
    protected World field_76579_a;
    protected BiomeProvider field_76578_c;
    protected boolean field_191067_f;
    protected boolean field_76576_e;
    protected WorldType terrainType;
    private int dimension;

    // called once by the world: sets it, then init
    public final void setWorld(World world) {
        this.field_76579_a = world;
        this.terrainType = world.func_72912_H().getTerrainType();
        func_76572_b();
    }

    protected void func_76572_b() {
        field_191067_f = true;
        field_76578_c = terrainType.getBiomeProvider(field_76579_a);
    }

    public IChunkGenerator func_186060_c() {
        return terrainType.getChunkGenerator(field_76579_a, field_76579_a.func_72912_H().getGeneratorOptions());
    }

    public abstract DimensionType func_186058_p();

    public int getDimension() {
        return dimension;
    }

    public void setDimension(int dimension) {
        this.dimension = dimension;
    }

    public boolean hasSkyLight() {
        return field_191067_f;
    }

    public Biome getBiomeForCoords(BlockPos pos) {
        return field_76578_c == null ? new BiomeProvider().getBiome(pos) : field_76578_c.getBiome(pos);
    }

    public boolean func_76569_d() {
        return true;
    }

    public boolean func_76567_e() {
        return true;
    }

    public float func_76571_f() {
        return 128.0F;
    }

    // 0 at noon, 0.5 at midnight
    public float calculateCelestialAngle(long worldTime, float partialTicks) {
        // This stub returns the straight fraction of the day, unlike Minecraft, which then bends
        // it a third of the way toward a cosine curve, so only noon, midnight and the two points
        // between match exactly.
        float f = ((worldTime % 24000L) + partialTicks) / 24000.0F - 0.25F;
        return f < 0 ? f + 1 : f;
    }

    // an orange glow while the sun is near the horizon, else null
    public float[] func_76560_a(float celestialAngle, float partialTicks) {
        float sun = (float) Math.cos(celestialAngle * Math.PI * 2);
        if (Math.abs(sun) > 0.4F) return null;
        float glow = 1 - Math.abs(sun) / 0.4F;
        return new float[] {1.0F, 0.4F + 0.3F * glow, 0.2F, glow * glow};
    }

    // sky blue by day, fading to near black at night
    public Vec3d func_76562_b(float celestialAngle, float partialTicks) {
        double light = Math.max(0, Math.min(1, Math.cos(celestialAngle * Math.PI * 2) * 2 + 0.5));
        return new Vec3d(0.75 * light * 0.94 + 0.06, 0.85 * light * 0.94 + 0.06, light * 0.91 + 0.09);
    }

    public boolean func_76568_b(int x, int z) {
        return false;
    }

    public boolean isDaytime() {
        return field_76579_a.getSkylightSubtracted() < 4;
    }

    public BlockPos getSpawnPoint() {
        return field_76579_a.func_72912_H().getSpawn();
    }

    public int getRespawnDimension(EntityPlayerMP player) {
        return func_76567_e() ? dimension : 0;
    }
}
