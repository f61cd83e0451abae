package com.example.fogman.world;

import net.minecraft.init.Biomes;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.gen.IChunkGenerator;

/**
 * Custom WorldType für die Haunted-Welt.
 * Verwendet einen Custom-ChunkGenerator (ChunkGeneratorHaunted)
 * sowie einen Single-Biome-Provider (Dunkelwald).
 */
public class WorldTypeHaunted extends WorldType {

    public WorldTypeHaunted() {
        // "haunted" is the name this world type is registered and saved under.
        super("haunted");                        
    }

    /**
     * Liefert den IChunkGenerator, mit dem die Welt „aufgebaut“ wird.
     */
    @Override
    public IChunkGenerator getChunkGenerator(World world, String generatorOptions) {
        // Passes the save's map-features flag so the wrapped overworld generator follows the world
        // setting.
        return new ChunkGeneratorHaunted(
            world,
            /* seed: */ world.func_72905_C(),
            /* generateStructures: */ world.func_72912_H().func_76089_r(),
            /* options */ generatorOptions
        );
    }

    /**
     * Bestimmt, welches Biom überall gelten soll.
     * Hier: Dunkelwald (Roofed Forest).
     */
    @Override
    public BiomeProvider getBiomeProvider(World world) {
        // Alle X,Z-Positionen erhalten dasselbe Biom
        return new BiomeProviderSingle(Biomes.field_150585_R);        
    }

}
