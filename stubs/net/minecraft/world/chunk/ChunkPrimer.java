// Stand-in for Minecraft's ChunkPrimer (see README): the 16x256x16 blocks of a chunk being generated
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

public class ChunkPrimer {
    private final IBlockState[] states = new IBlockState[65536];

    public IBlockState getBlockState(int x, int y, int z) {
        IBlockState s = states[x << 12 | z << 8 | y];
        return s == null ? Blocks.field_150350_a.func_176223_P() : s;
    }

    public void func_177855_a(int x, int y, int z, IBlockState state) {
        states[x << 12 | z << 8 | y] = state;
    }
}
