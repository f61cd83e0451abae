// Stand-in for Minecraft's BiomeProvider (see README): which biome lies at a position (plains everywhere)
package net.minecraft.world.biome;

import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;

public class BiomeProvider {
    public Biome getBiome(BlockPos pos) {
        // Minecraft derives it from seeded generation layers.
        return Biomes.PLAINS;
    }
}
