/*
 * Walks an aggro FogManEntity that has no func_70638_az result toward getLastKnownPlayerPos,
 * passing 1.2 to func_75492_a.
 */
package com.example.fogman.entity.ai;

import com.example.fogman.entity.FogManEntity;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;

public class EntityAIGoToLastKnownPos extends EntityAIBase {
    private final FogManEntity mob;

    public EntityAIGoToLastKnownPos(FogManEntity mob) {
        this.mob = mob;
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        return mob.isAggro() && mob.func_70638_az() == null && mob.getLastKnownPlayerPos() != null;
    }

    @Override
    public void func_75249_e() {
        BlockPos pos = mob.getLastKnownPlayerPos();
        mob.func_70661_as().func_75492_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1.2);
    }

    @Override
    public boolean func_75253_b() {
        // Re-checks the whole start condition every time. Gaining a target, losing aggro or a null
        // last position each stop the walk, as does func_75500_f turning true.
        return mob.isAggro() && mob.func_70638_az() == null && mob.getLastKnownPlayerPos() != null &&
                !mob.func_70661_as().func_75500_f();
    }
}
