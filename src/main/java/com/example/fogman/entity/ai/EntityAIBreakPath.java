/*
 * While the FogManEntity is aggro and has a func_70638_az result, each func_75246_d call passes
 * that entity's func_180425_c to breakBlockIfObstructing.
 */
package com.example.fogman.entity.ai;

import com.example.fogman.entity.FogManEntity;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;

public class EntityAIBreakPath extends EntityAIBase {
    private final FogManEntity mob;

    public EntityAIBreakPath(FogManEntity mob) {
        this.mob = mob;
        this.func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        return mob.isAggro() && mob.func_70638_az() != null;
    }

    @Override
    public void func_75246_d() {
        // Reads func_70638_az() without a null check, relying on func_75250_a having found it
        // non-null.
        BlockPos targetPos = mob.func_70638_az().func_180425_c();
        mob.breakBlockIfObstructing(targetPos);
    }
}
