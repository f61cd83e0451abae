// Stand-in for Minecraft's Chunk (see README): a 16x256x16 column of block states with its height map and light sources
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Chunk {
    public final int x, z;
    private final World world;
    private final IBlockState[][] sections = new IBlockState[16][];
    private final int[] heightMap = new int[256];
    private final Map<BlockPos, Integer> lights = new HashMap<BlockPos, Integer>();
    private boolean populated;

    public Chunk(World world, ChunkPrimer primer, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                for (int y = 0; y < 256; y++) {
                    IBlockState s = primer.getBlockState(lx, y, lz);
                    if (s.func_177230_c() != Blocks.field_150350_a) put(lx, y, lz, s);
                }
            }
        }
        // The height map is built here in the constructor. In the game the constructor leaves it
        // unbuilt, and the chunk generator calls func_76603_b after making the chunk.
        func_76603_b();
    }

    public World getWorld() {
        return world;
    }

    public synchronized IBlockState getBlockState(int lx, int y, int lz) {
        IBlockState[] sec = y < 0 || y > 255 ? null : sections[y >> 4];
        IBlockState s = sec == null ? null : sec[(y & 15) << 8 | lz << 4 | lx];
        return s == null ? Blocks.field_150350_a.func_176223_P() : s;
    }

    public IBlockState func_177435_g(BlockPos pos) {
        return getBlockState(pos.func_177958_n() & 15, pos.func_177956_o(), pos.func_177952_p() & 15);
    }

    // the previous state, or null when nothing changed
    public synchronized IBlockState func_177436_a(BlockPos pos, IBlockState state) {
        int lx = pos.func_177958_n() & 15, y = pos.func_177956_o(), lz = pos.func_177952_p() & 15;
        if (y < 0 || y > 255) return null;
        IBlockState old = getBlockState(lx, y, lz);
        if (old.equals(state)) return null;
        put(lx, y, lz, state);
        int h = heightMap[lz << 4 | lx];
        if (y >= h && World.blocksLight(state)) heightMap[lz << 4 | lx] = y + 1;
        else if (y == h - 1 && !World.blocksLight(state)) heightMap[lz << 4 | lx] = columnHeight(lx, lz, y);
        return old;
    }

    private void put(int lx, int y, int lz, IBlockState s) {
        if (sections[y >> 4] == null) sections[y >> 4] = new IBlockState[4096];
        sections[y >> 4][(y & 15) << 8 | lz << 4 | lx] = s;
        int light = s.func_177230_c().getLightValue();
        if (light > 0) lights.put(new BlockPos(x << 4 | lx, y, z << 4 | lz), light);
        else if (!lights.isEmpty()) lights.remove(new BlockPos(x << 4 | lx, y, z << 4 | lz));
    }

    private int columnHeight(int lx, int lz, int from) {
        for (int y = from; y >= 0; y--) {
            if (World.blocksLight(getBlockState(lx, y, lz))) return y + 1;
        }
        return 0;
    }

    // builds the height map: one above the highest block that stops sky light
    public synchronized void func_76603_b() {
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) heightMap[lz << 4 | lx] = columnHeight(lx, lz, 255);
        }
    }

    public synchronized int getHeightValue(int lx, int lz) {
        return heightMap[lz << 4 | lx];
    }

    public int func_76611_b(int lx, int lz) {
        return getHeightValue(lx, lz);
    }

    // light from this chunk's glowing blocks at pos: their value less the distance
    public synchronized int getBlockLight(BlockPos pos) {
        // Opaque blocks between a source and pos do not dim the light, and sources in neighbouring
        // chunks are not counted. The game's stored block light accounts for both.
        int best = 0;
        for (Map.Entry<BlockPos, Integer> e : lights.entrySet()) {
            BlockPos p = e.getKey();
            int d = Math.abs(p.func_177958_n() - pos.func_177958_n()) + Math.abs(p.func_177956_o() - pos.func_177956_o())
                    + Math.abs(p.func_177952_p() - pos.func_177952_p());
            best = Math.max(best, e.getValue() - d);
        }
        return best;
    }

    public boolean isPopulated() {
        return populated;
    }

    public void setPopulated() {
        populated = true;
    }
}
