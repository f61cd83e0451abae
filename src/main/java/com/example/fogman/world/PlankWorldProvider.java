/*
 * A provider for the plank dimension bound to the configured dimension id. It uses a single plank
 * biome, and chunks come from PlankWorldChunkGenerator seeded with the world seed. It reports
 * constant night, a surface world, a fixed spawn at 0,64,0 and clouds at 128. It forbids
 * respawning here yet names the configured id as the respawn dimension.
 */
package com.example.fogman.world;

import com.example.fogman.FogMan;
import com.example.fogman.config.FogManConfig;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * PlankWorldProvider.java
 * Eigener WorldProvider für die reine Plank-Block-Dimension.
 * Hier werden Basiseigenschaften wie Biom, Spawnpunkt und Tageszeit geregelt.
 */
public class PlankWorldProvider extends WorldProvider {

    @Override
    public void func_76572_b() {
        this.field_76578_c = new BiomeProviderSingle(FogMan.plankBiome);
        this.field_191067_f = false;
        // The same configured id also drives getRespawnDimension and getDimensionType, so all
        // three follow a single config value.
        this.setDimension(FogManConfig.dimensionId);
    }

    @Override
    public IChunkGenerator func_186060_c() {
        return new PlankWorldChunkGenerator(this.field_76579_a, this.field_76579_a.func_72905_C());
    }

    @Override
    public boolean func_76569_d() {
        return false; // Kein Respawn in dieser Dimension
    }

    @Override
    public boolean isDaytime() {
        return false; // Es ist immer Nacht
    }

    @Override
    public BlockPos getSpawnPoint() {
        return new BlockPos(0, 64, 0); // Spawnpunkt
    }

    @Override
    @SideOnly(Side.CLIENT)
    public float func_76571_f() {
        return 128.0F; // Wolkenhöhe
    }

    @Override
    public int getRespawnDimension(EntityPlayerMP player) {
        return FogManConfig.dimensionId;
    }

    @Override
    public boolean func_76567_e() {
        return true; // Oberflächenwelt
    }

    @Override
    public DimensionType func_186058_p() {
        // Looks up the type by the configured id, so a type must already be registered under that
        // id.
        return DimensionType.func_186069_a(FogManConfig.dimensionId);
    }
}
