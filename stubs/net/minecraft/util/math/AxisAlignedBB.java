// Stand-in for Minecraft's AxisAlignedBB (see README): an immutable box with overlap and ray tests
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB {
    private static final EnumFacing[] FACES = {EnumFacing.WEST, EnumFacing.EAST, EnumFacing.DOWN,
            EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH};

    public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_72340_a = this.minX = Math.min(x1, x2);
        this.field_72338_b = this.minY = Math.min(y1, y2);
        this.field_72339_c = this.minZ = Math.min(z1, z2);
        this.field_72336_d = this.maxX = Math.max(x1, x2);
        this.field_72337_e = this.maxY = Math.max(y1, y2);
        this.field_72334_f = this.maxZ = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    public boolean func_72326_a(AxisAlignedBB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    public AxisAlignedBB func_72314_b(double dx, double dy, double dz) {
        return new AxisAlignedBB(minX - dx, minY - dy, minZ - dz, maxX + dx, maxY + dy, maxZ + dz);
    }

    public AxisAlignedBB func_186662_g(double d) {
        return func_72314_b(d, d, d);
    }

    public AxisAlignedBB grow(double d) {
        return func_186662_g(d);
    }

    // nearest point where the segment from a to b enters a face of the box, or null
    public RayTraceResult func_72327_a(Vec3d a, Vec3d b) {
        double[] lo = {minX, minY, minZ}, hi = {maxX, maxY, maxZ};
        double[] s = {a.x, a.y, a.z}, d = {b.x - a.x, b.y - a.y, b.z - a.z};
        double best = 2;
        int face = -1;
        for (int f = 0; f < 6; f++) {
            int axis = f / 2;
            if (Math.abs(d[axis]) < 1.0E-7D) continue;
            double t = ((f % 2 == 0 ? lo : hi)[axis] - s[axis]) / d[axis];
            boolean inside = t >= 0 && t < best;
            for (int o = 0; o < 3 && inside; o++) {
                double p = s[o] + d[o] * t;
                inside = o == axis || (p >= lo[o] && p <= hi[o]);
            }
            if (inside) {
                best = t;
                face = f;
            }
        }
        if (face < 0 || best > 1) return null;
        Vec3d hit = new Vec3d(s[0] + d[0] * best, s[1] + d[1] * best, s[2] + d[2] * best);
        return new RayTraceResult(RayTraceResult.Type.BLOCK, hit, FACES[face], new BlockPos(0, 0, 0));
    }
}
