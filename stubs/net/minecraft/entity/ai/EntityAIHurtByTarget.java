// Stand-in for Minecraft's EntityAIHurtByTarget (see README): targets whoever last hurt the owner
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

/**
 * Ignores callsHelp and the excluded classes; the library uses them to alert nearby mobs.
 */
public class EntityAIHurtByTarget extends EntityAITarget {
    private int lastRevengeTimer;

    public EntityAIHurtByTarget(EntityCreature owner, boolean callsHelp, Class<?>... excluded) {
        super(owner, true);
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        return taskOwner.getRevengeTimer() != lastRevengeTimer && isSuitableTarget(taskOwner.getRevengeTarget(), false);
    }

    @Override
    public void func_75249_e() {
        target = taskOwner.getRevengeTarget();
        taskOwner.func_70624_b(target);
        lastRevengeTimer = taskOwner.getRevengeTimer();
        super.func_75249_e();
    }
}
