// Stand-in for Minecraft's EntityAINearestAttackableTarget (see README): now and then targets the nearest suitable entity of a class
package net.minecraft.entity.ai;

import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/**
 * For non-player classes the library searches a box only four blocks tall around the mob, not this
 * sphere of follow range.
 */
public class EntityAINearestAttackableTarget<T extends EntityLivingBase> extends EntityAITarget {
    private final Class<T> targetClass;

    public EntityAINearestAttackableTarget(EntityCreature owner, Class<T> targetClass, boolean checkSight) {
        super(owner, checkSight);
        this.targetClass = targetClass;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        if (taskOwner.func_70681_au().nextInt(10) != 0) return false;
        List<? extends Entity> candidates = EntityPlayer.class.isAssignableFrom(targetClass)
                ? taskOwner.field_70170_p.field_73010_i : taskOwner.field_70170_p.loadedEntityList;
        double range = getTargetDistance();
        target = null;
        for (Entity e : candidates) {
            if (!targetClass.isInstance(e) || taskOwner.getDistanceSq(e) > range * range) continue;
            EntityLivingBase living = targetClass.cast(e);
            if (isSuitableTarget(living, shouldCheckSight) && (target == null || taskOwner.getDistanceSq(e) < taskOwner.getDistanceSq(target)))
                target = living;
        }
        return target != null;
    }

    @Override
    public void func_75249_e() {
        taskOwner.func_70624_b(target);
        super.func_75249_e();
    }
}
