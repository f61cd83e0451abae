/*
 * Builds terrain by passing each chunk to a vanilla overworld generator, then scattering mycelium
 * and mushrooms over the result. Population adds, now and then, a flat disc of one block type with
 * air above it. Structure generation and recreation also pass through to the overworld generator.
 * For creature spawns and structure lookups, though, the generator answers with nothing. The one
 * Random, seeded from the world seed, is shared by every method and moves on with each call, so
 * the spots chosen depend on the order in which chunks are generated and populated.
 */
package com.example.fogman.world;

import java.util.Collections;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGeneratorOverworld;

public class ChunkGeneratorHaunted implements net.minecraft.world.gen.IChunkGenerator {

    private final World world;
    private final java.util.Random rand;
    private final net.minecraft.world.gen.NoiseGeneratorPerlin caveNoise;
    /**
     * The wrapped generator is built from the same world, seed, feature flag and options, and it
     * supplies the base terrain and its population.
     */
    private final ChunkGeneratorOverworld overworldGenerator;
    private final boolean mapFeaturesEnabled;

    public ChunkGeneratorHaunted(World world, long seed, boolean mapFeaturesEnabled, String generatorOptions) {
        this.world = world;
        this.rand = new java.util.Random(seed);
        this.mapFeaturesEnabled = mapFeaturesEnabled;
        this.caveNoise = new net.minecraft.world.gen.NoiseGeneratorPerlin(rand, 4);
        this.overworldGenerator = new ChunkGeneratorOverworld(world, seed, mapFeaturesEnabled, generatorOptions);
    }

    @Override
    public net.minecraft.world.chunk.Chunk func_185932_a(int x, int z) {
        // Basis-Chunk mit Standard-Overworld generieren
        net.minecraft.world.chunk.Chunk chunk = overworldGenerator.func_185932_a(x, z);

        // Gespenstische Features hinzufügen
        addHauntedFeatures(chunk, x, z);

        return chunk;
    }

    private void addHauntedFeatures(net.minecraft.world.chunk.Chunk chunk, int chunkX, int chunkZ) {
        // Shifting left by 4 multiplies by 16, which turns a chunk coordinate into the block
        // coordinate of the chunk's corner; for example, chunk 3 starts at block 48.
        int chunkWorldX = chunkX << 4;
        int chunkWorldZ = chunkZ << 4;

        // Myzel und Pilze im Gelände verteilen
        for (int x = 0; x < 3; x++) {
            int posX = chunkWorldX + rand.nextInt(16);
            int posZ = chunkWorldZ + rand.nextInt(16);
            // The world knows no height for a chunk still being built, so the chunk's own is read.
            int posY = chunk.func_76611_b(posX & 15, posZ & 15);

            // Each of the three tries places mycelium with probability 0.3, and in half of those
            // cases it also puts a mushroom on top.
            if (rand.nextDouble() < 0.3) {
                chunk.func_177436_a(new BlockPos(posX, posY, posZ), Blocks.field_150391_bh.func_176223_P());

                if (rand.nextBoolean()) {
                    chunk.func_177436_a(new BlockPos(posX, posY + 1, posZ), Blocks.field_150337_Q.func_176223_P());
                }
            }
        }

        // Erde und Gras an zufälligen Stellen durch Myzel ersetzen
        for (int i = 0; i < 64; i++) {
            int posX = chunkWorldX + rand.nextInt(16);
            int posZ = chunkWorldZ + rand.nextInt(16);
            // Only heights 0 to 63 are sampled, so this loop never turns dirt or grass above y 63
            // into mycelium.
            int posY = rand.nextInt(64);
            BlockPos pos = new BlockPos(posX, posY, posZ);
            IBlockState block = chunk.func_177435_g(pos);

            if ((block.func_177230_c() == Blocks.field_150346_d || block.func_177230_c() == Blocks.field_150349_c)) {
                chunk.func_177436_a(pos, Blocks.field_150391_bh.func_176223_P());
            }
        }
    }

    @Override
    public void func_185931_b(int x, int z) {
        // Standard-Features von Overworld generieren
        overworldGenerator.func_185931_b(x, z);

        // Zusätzliche gespenstische Struktur-Features
        if (rand.nextDouble() < 0.05) { // 5% Chance pro Chunk
            generateAnomaly(x, z);
        }
    }

    private void generateAnomaly(int chunkX, int chunkZ) {
        int posX = chunkX * 16 + rand.nextInt(16);
        int posZ = chunkZ * 16 + rand.nextInt(16);
        // The base height comes from the world's height map for that column, because population
        // runs after the chunk already exists in the world.
        int posY = world.func_189649_b(posX, posZ);

        // The radius is 2 to 5, and the disc keeps the offsets with x*x+z*z <= radius*radius; for
        // example, radius 2 covers 13 columns (5 at x 0, 3 at each x of ±1, 1 at each x of ±2).
        int radius = rand.nextInt(4) + 2;

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (x * x + z * z <= radius * radius) {
                    BlockPos pos = new BlockPos(posX + x, posY, posZ + z);
                    // Flag 2 sends the change to clients, and the block above each disc cell is
                    // then cleared to air.
                    world.func_180501_a(pos, Blocks.field_185767_cT.func_176223_P(), 2);
                    world.func_180501_a(pos.func_177984_a(), Blocks.field_150350_a.func_176223_P(), 2);
                }
            }
        }
    }

    @Override
    public boolean func_185933_a(net.minecraft.world.chunk.Chunk chunk, int x, int z) {
        return overworldGenerator.func_185933_a(chunk, x, z);
    }

    @Override
    public java.util.List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType creatureType, BlockPos pos) {
        return Collections.emptyList(); // Keine normalen Kreaturen spawnen
    }

    @Override
    public void func_180514_a(net.minecraft.world.chunk.Chunk chunk, int x, int z) {
        overworldGenerator.func_180514_a(chunk, x, z);
    }

    @Override
    public boolean func_193414_a(World world, String structureName, BlockPos position) {
        // Structure queries are answered negatively here instead of being passed on to the wrapped
        // generator.
        return false;
    }

    @Override
    public BlockPos func_180513_a(World world, String structureName, BlockPos position, boolean findUnexplored) {
        return null;
    }
}
