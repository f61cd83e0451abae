// Stand-in for Minecraft's Vec3d (see README): an immutable 3D vector
package net.minecraft.util.math;

public class Vec3d {
    public final double field_72450_a, field_72448_b, field_72449_c;
    public final double x, y, z;

    public Vec3d(double x, double y, double z) {
        this.field_72450_a = this.x = x;
        this.field_72448_b = this.y = y;
        this.field_72449_c = this.z = z;
    }

    public Vec3d func_72441_c(double dx, double dy, double dz) {
        return new Vec3d(x + dx, y + dy, z + dz);
    }

    public Vec3d func_178787_e(Vec3d v) {
        return func_72441_c(v.x, v.y, v.z);
    }

    public Vec3d func_178788_d(Vec3d v) {
        return func_72441_c(-v.x, -v.y, -v.z);
    }

    public Vec3d func_186678_a(double f) {
        return new Vec3d(x * f, y * f, z * f);
    }

    public double func_72430_b(Vec3d v) {
        return x * v.x + y * v.y + z * v.z;
    }

    public double func_72433_c() {
        return Math.sqrt(func_72430_b(this));
    }

    public Vec3d func_72432_b() {
        double len = func_72433_c();
        return len < 1.0E-4D ? new Vec3d(0, 0, 0) : func_186678_a(1 / len);
    }

    public double func_72438_d(Vec3d v) {
        return func_178788_d(v).func_72433_c();
    }
}
