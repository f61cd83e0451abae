// Stand-in for Minecraft's EntityAITarget (see README): keeps a target while alive, in follow range and (if asked) seen
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Suitability covers only null, self, death, creative or spectator players and sight; the library
 * also rejects teammates and a tamed mob's owner.
 */
public abstract class EntityAITarget extends EntityAIBase {
    protected final EntityCreature taskOwner;
    protected final boolean shouldCheckSight;
    protected EntityLivingBase target;
    private int unseenTicks;

    public EntityAITarget(EntityCreature owner, boolean checkSight) {
        this.taskOwner = owner;
        this.shouldCheckSight = checkSight;
    }

    protected double getTargetDistance() {
        return taskOwner.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
    }

    protected boolean isSuitableTarget(EntityLivingBase candidate, boolean checkSight) {
        if (candidate == null || candidate == taskOwner || !candidate.isEntityAlive()) return false;
        if (candidate instanceof EntityPlayer && (((EntityPlayer) candidate).func_184812_l_() || ((EntityPlayer) candidate).func_175149_v())) return false;
        return !checkSight || taskOwner.func_70685_l(candidate);
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase t = taskOwner.func_70638_az() != null ? taskOwner.func_70638_az() : target;
        if (t == null || !isSuitableTarget(t, false)) return false;
        double range = getTargetDistance();
        if (taskOwner.getDistanceSq(t) > range * range) return false;
        if (shouldCheckSight) {
            if (taskOwner.func_70685_l(t)) unseenTicks = 0;
            else if (++unseenTicks > 60) return false;
        }
        taskOwner.func_70624_b(t);
        return true;
    }

    @Override
    public void func_75249_e() {
        unseenTicks = 0;
    }

    @Override
    public void func_75251_c() {
        taskOwner.func_70624_b(null);
        target = null;
    }
}
