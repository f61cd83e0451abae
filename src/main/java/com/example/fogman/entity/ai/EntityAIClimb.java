/*
 * Lets an aggro FogManEntity climb toward a higher player once func_75500_f is true, a block in
 * front passes func_185913_b, and the block above the mob does not. func_75249_e sets
 * field_70181_x to 0.3 and field_70143_R to 0, and each func_75246_d call does the same while
 * isClimbing holds. func_75251_c clears the flag.
 */
package com.example.fogman.entity.ai;

import com.example.fogman.entity.FogManEntity;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;

public class EntityAIClimb extends EntityAIBase {
    private final FogManEntity mob;

    public EntityAIClimb(FogManEntity mob) {
        this.mob = mob;
        this.func_75248_a(4);
    }

    @Override
    public boolean func_75250_a() {
        if (!mob.isAggro()) return false;
        EntityPlayer target = (EntityPlayer) mob.func_70638_az();
        if (target == null) return false;
        // Example: with the mob at y 64, a target at y 66 passes because 66 > 65.5, while a target
        // at 65.5 does not.
        if (target.field_70163_u > mob.field_70163_u + 1.5 && mob.func_70661_as().func_75500_f()) {
            // front is one step along func_70040_Z on x and z at the mob's height; the y part of
            // that vector is not used.
            BlockPos front = new BlockPos(
                    mob.field_70165_t + mob.func_70040_Z().field_72450_a,
                    mob.field_70163_u,
                    mob.field_70161_v + mob.func_70040_Z().field_72449_c
            );
            if (mob.field_70170_p.func_180495_p(front).func_185913_b() &&
                    !mob.field_70170_p.func_180495_p(new BlockPos(mob.field_70165_t, mob.field_70163_u+1, mob.field_70161_v)).func_185913_b()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        mob.setClimbing(true);
        mob.field_70181_x = 0.3;
        mob.field_70143_R = 0;
    }

    @Override
    public void func_75251_c() {
        mob.setClimbing(false);
    }

    @Override
    public void func_75246_d() {
        if (mob.isClimbing()) {
            mob.field_70181_x = 0.3;
            mob.field_70143_R = 0;
        }
    }
}
