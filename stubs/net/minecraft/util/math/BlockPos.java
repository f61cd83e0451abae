// Stand-in for Minecraft's BlockPos (see README): an immutable block position
package net.minecraft.util.math;

import java.util.Iterator;

import net.minecraft.util.EnumFacing;

public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos func_177984_a() {
        return func_177981_b(1);
    }

    public BlockPos func_177981_b(int n) {
        return func_177982_a(0, n, 0);
    }

    public BlockPos func_177977_b() {
        return func_177981_b(-1);
    }

    public BlockPos func_177972_a(EnumFacing facing) {
        return func_177982_a(facing.getFrontOffsetX(), facing.getFrontOffsetY(), facing.getFrontOffsetZ());
    }

    // 26 bits of x, 12 of y, 26 of z
    public long func_177986_g() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) y & 0xFFFL) << 26 | ((long) z & 0x3FFFFFFL);
    }

    public static BlockPos func_177969_a(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 26 >> 52), (int) (packed << 38 >> 38));
    }

    // every position in the box spanned by the two corners, x fastest, then y, then z
    public static Iterable<BlockPos> func_177980_a(BlockPos a, BlockPos b) {
        final int x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y), z0 = Math.min(a.z, b.z);
        final int nx = Math.abs(a.x - b.x) + 1, ny = Math.abs(a.y - b.y) + 1, nz = Math.abs(a.z - b.z) + 1;
        return () -> new Iterator<BlockPos>() {
            private int i = 0;

            @Override
            public boolean hasNext() {
                return i < nx * ny * nz;
            }

            @Override
            public BlockPos next() {
                int k = i++;
                return new BlockPos(x0 + k % nx, y0 + k / nx % ny, z0 + k / (nx * ny));
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlockPos)) return false;
        BlockPos p = (BlockPos) o;
        return x == p.x && y == p.y && z == p.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
