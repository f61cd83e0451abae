/*
 * Describes the plank dimension whose type ModDimensions registers under id 12. Chunks come from
 * PlankWorldChunkGenerator, seeded with the world seed. On the client it keeps clouds at 128,
 * drops sunrise colours, tints the fog dark blue-grey and shows fog over every column. Players may
 * respawn here.
 */
package com.example.fogman.world;

import com.example.fogman.FogMan;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class DimensionPlankWorld extends WorldProvider {

    @Override
    public void func_76572_b() {
        // A single-biome provider returns the same biome for every position, which is why the
        // chunk generator's spawn lookup gets the plank biome's list.
        this.field_76578_c = new BiomeProviderSingle(FogMan.plankBiome);
        this.field_191067_f = false;
        this.field_76576_e = true;
    }

    @Override
    public IChunkGenerator func_186060_c() {
        // Each call creates a new generator, and each one has its own height noise seeded from the
        // world seed.
        return new PlankWorldChunkGenerator(this.field_76579_a, this.field_76579_a.func_72905_C());
    }

    @Override
    public DimensionType func_186058_p() {
        // The type ModDimensions registers for this dimension, not the configured one's.
        return ModDimensions.PLANK_WORLD;
    }

    @Override
    public boolean func_76567_e() {
        return false; // Keine Oberflächenwelt
    }

    @Override
    @SideOnly(Side.CLIENT)
    public float func_76571_f() {
        return 128.0F; // Wolkenhöhe
    }

    @Override
    @SideOnly(Side.CLIENT)
    public float[] func_76560_a(float celestialAngle, float partialTicks) {
        return null; // Kein Sonnenuntergang
    }

    @SideOnly(Side.CLIENT)
    @Override
    public Vec3d func_76562_b(float celestialAngle, float partialTicks) {
        return new Vec3d(0.2, 0.2, 0.25); // Dunkler blau-grauer Nebel
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_76568_b(int x, int z) {
        return true; // Überall Nebel
    }
    
    @Override
    public boolean func_76569_d() {
        return true; // Respawn in dieser Dimension erlaubt
    }
}
