/*
 * Generates the plank dimension: each column is solid planks from y 0 up to a height taken from
 * Perlin noise, with short plank pillars here and there on top. During population a chunk has a
 * 1-in-50 chance to place the template structure and, if the ground then passes a check, a plank
 * hut. Spawns come from the biome at each position, and the structure methods report none.
 */
package com.example.fogman.world;

import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.NoiseGeneratorPerlin;

public class PlankWorldChunkGenerator implements IChunkGenerator {
    private final World world;
    private final Random rand;
    private final NoiseGeneratorPerlin heightNoise;

    public PlankWorldChunkGenerator(World world, long seed) {
        this.world = world;
        this.rand = new Random(seed);
        this.heightNoise = new NoiseGeneratorPerlin(rand, 4);
    }

    // Haus-Generator einbinden
    private final StructurePlankHut hutGenerator = new StructurePlankHut();

    private double getHeight(int x, int z) {
        // Dividing by 64 stretches the noise so the height changes slowly over tens of blocks. The
        // height is 64 plus 20 times the noise, clamped to 1..255; for example, noise 0.5 gives
        // 74.
        double noise = heightNoise.func_151601_a(x / 64.0, z / 64.0);
        double height = 64 + noise * 20;
        return Math.min(255, Math.max(1, height));
    }

    @Override
    public Chunk func_185932_a(int x, int z) {
        ChunkPrimer primer = new ChunkPrimer();
        IBlockState planks = Blocks.field_150344_f.func_176223_P();
        IBlockState air = Blocks.field_150350_a.func_176223_P();

        for (int cx = 0; cx < 16; ++cx) {
            for (int cz = 0; cz < 16; ++cz) {
                int blockX = x * 16 + cx;
                int blockZ = z * 16 + cz;
                int height = (int)getHeight(blockX, blockZ);

                // Boden
                for (int y = 0; y < height; ++y) {
                    primer.func_177855_a(cx, y, cz, planks);
                }
                // Together with the loop this fills y 0 through height inclusive, so a column of
                // height 70 gets 71 plank blocks.
                primer.func_177855_a(cx, height, cz, planks);

                // Gelegentliche Säulen aus Planks über dem Boden
                if (rand.nextInt(100) < 5) { // 5% Chance
                    // Pillar columns are picked with the shared rand field, unlike population.
                    // Pillars are 3 to 5 blocks tall and stop below y 256.
                    int pillarHeight = 3 + rand.nextInt(3);
                    for (int t = 1; t <= pillarHeight; ++t) {
                        if (height + t < 256) {
                            primer.func_177855_a(cx, height + t, cz, planks);
                        }
                    }
                }
            }
        }
        Chunk chunk = new Chunk(world, primer, x, z);
        // Builds the sky light map from the finished blocks before the chunk is returned.
        chunk.func_76603_b();
        return chunk;
    }

    @Override
    public void func_185931_b(int x, int z) {
        // Seeding from the world seed and the chunk coordinates makes each chunk's population
        // choices repeat on every run, whatever the generation order.
        Random rand = new Random(world.func_72905_C() + x * 341873128712L + z * 132897987541L);
        if (rand.nextInt(50) == 0) { // 2% Chance pro Chunk
            int blockX = x * 16 + rand.nextInt(16);
            int blockZ = z * 16 + rand.nextInt(16);
            // The top solid-or-liquid block position in the chosen column serves as the anchor for
            // both structures.
            BlockPos pos = world.func_175672_r(new BlockPos(blockX, 0, blockZ));

            // A minimum y of 60 lifts the template to y 60 when the anchor lies lower.
            WorldGenCustomStructure structure = new WorldGenCustomStructure(60);

            structure.func_180709_b(world, rand, pos);  // Struktur generieren lassen
            // Nur wenn Fundament aus festen Blocks und darüber zwei Blöcke Luft sind
            if (world.func_180495_p(pos.func_177977_b()).func_185913_b() && world.func_175623_d(pos.func_177984_a()) && world.func_175623_d(pos.func_177981_b(2))) {
                // The ground check above runs after the template has been placed, so it sees any
                // blocks the template put at or around pos.
                hutGenerator.func_180709_b(world, rand, pos);
            }
        }
    }

    @Override
    public boolean func_185933_a(Chunk chunk, int x, int z) {
        return false; // Keine Strukturen
    }

    @Override
    public void func_180514_a(Chunk chunk, int x, int z) {
        // Keine Strukturen neu erzeugen
    }

    @Override
    public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType creatureType, BlockPos pos) {
        return world.func_180494_b(pos).func_76747_a(creatureType);
    }

    @Override
    public boolean func_193414_a(World world, String structureName, BlockPos position) {
        return false;
    }

    @Override
    public BlockPos func_180513_a(World world, String structureName, BlockPos position, boolean findUnexplored) {
        return null;
    }
}
