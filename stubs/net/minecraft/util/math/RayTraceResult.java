// Stand-in for Minecraft's RayTraceResult (see README): what a ray hit, and where
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    public final Type field_72313_a, typeOfHit;
    public final Vec3d field_72307_f, hitVec;
    public final Entity field_72308_g, entityHit;
    public final EnumFacing sideHit;
    private final BlockPos blockPos;

    public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this(type, hitVec, side, pos, null);
    }

    public RayTraceResult(Entity entity) {
        this(Type.ENTITY, new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v), null, null, entity);
    }

    private RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos, Entity entity) {
        this.field_72313_a = this.typeOfHit = type;
        this.field_72307_f = this.hitVec = hitVec;
        this.field_72308_g = this.entityHit = entity;
        this.sideHit = side;
        this.blockPos = pos;
    }

    public BlockPos func_178782_a() {
        return blockPos;
    }
}
