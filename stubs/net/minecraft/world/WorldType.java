// Stand-in for Minecraft's WorldType (see README): a named kind of overworld, giving its chunk generator and biomes
package net.minecraft.world;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.ChunkGeneratorOverworld;
import net.minecraft.world.gen.IChunkGenerator;

public class WorldType {
    private static final List<WorldType> TYPES = new CopyOnWriteArrayList<WorldType>();
    public static final WorldType DEFAULT = new WorldType("default");

    private final String name;

    public WorldType(String name) {
        this.name = name;
        TYPES.add(this);
    }

    // the registered type of that name (any case), or null
    public static WorldType byName(String name) {
        for (WorldType t : TYPES) {
            if (t.name.equalsIgnoreCase(name)) return t;
        }
        return null;
    }

    public IChunkGenerator getChunkGenerator(World world, String generatorOptions) {
        // Always overworld terrain; Minecraft gives its flat type a flat generator.
        return new ChunkGeneratorOverworld(world, world.func_72905_C(), world.func_72912_H().func_76089_r(), generatorOptions);
    }

    public BiomeProvider getBiomeProvider(World world) {
        return new BiomeProvider();
    }
}
