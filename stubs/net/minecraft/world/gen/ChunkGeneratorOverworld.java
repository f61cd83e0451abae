// Stand-in for Minecraft's ChunkGeneratorOverworld (see README): noise hills of stone, dirt and grass around y 64, with trees
package net.minecraft.world.gen;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;

public class ChunkGeneratorOverworld implements IChunkGenerator {
    private final World world;
    private final long seed;
    private final NoiseGeneratorPerlin heightNoise;

    public ChunkGeneratorOverworld(World world, long seed, boolean mapFeaturesEnabled, String generatorOptions) {
        this.world = world;
        this.seed = seed;
        this.heightNoise = new NoiseGeneratorPerlin(new Random(seed), 4);
    }

    @Override
    public Chunk func_185932_a(int x, int z) {
        // Each column is one 2D noise height: bedrock at y 0, stone, three filler blocks, then the
        // top block. There are no caves, water, ores or bedrock layers as in the game.
        ChunkPrimer primer = new ChunkPrimer();
        IBlockState stone = Blocks.field_150348_b.func_176223_P(), bedrock = Blocks.field_150357_h.func_176223_P();
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                int bx = x * 16 + lx, bz = z * 16 + lz;
                Biome biome = world.func_180494_b(new BlockPos(bx, 64, bz));
                double noise = heightNoise.func_151601_a(bx / 64.0, bz / 64.0);
                int top = (int) Math.round(64 + biome.getBaseHeight() * 8 + noise * (4 + 40 * biome.getHeightVariation()));
                top = Math.max(5, Math.min(250, top));
                primer.func_177855_a(lx, 0, lz, bedrock);
                for (int y = 1; y < top; y++) primer.func_177855_a(lx, y, lz, y < top - 3 ? stone : biome.field_76753_B);
                primer.func_177855_a(lx, top, lz, biome.field_76752_A);
            }
        }
        return new Chunk(world, primer, x, z);
    }

    // plants the biome's trees on its top block
    @Override
    public void func_185931_b(int x, int z) {
        Random rand = new Random(seed + x * 341873128712L + z * 132897987541L);
        Block log = Block.getBlockFromName("log"), leaves = Block.getBlockFromName("leaves");
        if (log == null || leaves == null) return;
        Biome biome = world.func_180494_b(new BlockPos(x * 16 + 8, 64, z * 16 + 8));
        for (int i = 0; i < biome.field_76760_I.field_76832_z; i++) {
            int bx = x * 16 + 2 + rand.nextInt(12), bz = z * 16 + 2 + rand.nextInt(12);
            BlockPos ground = new BlockPos(bx, world.func_189649_b(bx, bz) - 1, bz);
            if (!world.func_180495_p(ground).equals(biome.field_76752_A)) continue;
            int height = 4 + rand.nextInt(3);
            for (int dy = height - 3; dy <= height; dy++) {
                int r = dy >= height - 1 ? 1 : 2;
                for (int dx = -r; dx <= r; dx++) {
                    for (int dz = -r; dz <= r; dz++) {
                        BlockPos p = ground.func_177982_a(dx, dy, dz);
                        if (world.func_175623_d(p)) world.func_180501_a(p, leaves.func_176223_P(), 2);
                    }
                }
            }
            for (int dy = 1; dy < height; dy++) world.func_180501_a(ground.func_177981_b(dy), log.func_176223_P(), 2);
            world.func_180501_a(ground, Blocks.field_150346_d.func_176223_P(), 2);
        }
    }

    /**
     * This and the structure methods below do nothing. In the game the overworld can place ocean
     * monuments here, locate structures and rebuild villages, strongholds and similar structures.
     */
    @Override
    public boolean func_185933_a(Chunk chunk, int x, int z) {
        return false;
    }

    @Override
    public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType type, BlockPos pos) {
        return world.func_180494_b(pos).func_76747_a(type);
    }

    @Override
    public BlockPos func_180513_a(World world, String structureName, BlockPos position, boolean findUnexplored) {
        return null;
    }

    @Override
    public void func_180514_a(Chunk chunk, int x, int z) {
    }

    @Override
    public boolean func_193414_a(World world, String structureName, BlockPos pos) {
        return false;
    }
}
