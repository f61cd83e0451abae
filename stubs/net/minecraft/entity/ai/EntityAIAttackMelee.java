// Stand-in for Minecraft's EntityAIAttackMelee (see README): chases the attack target and hits it when in reach
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Starts whenever a live target is set, without the library's path and reach checks, and re-paths
 * each time the delay runs out, where the library also needs the target to have moved a block or a
 * 5% roll.
 */
public class EntityAIAttackMelee extends EntityAIBase {
    protected final EntityCreature attacker;
    private final double speed;
    private final boolean longMemory;
    private int attackTick, delay;

    public EntityAIAttackMelee(EntityCreature attacker, double speed, boolean useLongMemory) {
        this.attacker = attacker;
        this.speed = speed;
        this.longMemory = useLongMemory;
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase target = attacker.func_70638_az();
        return target != null && target.isEntityAlive();
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase target = attacker.func_70638_az();
        if (target == null || !target.isEntityAlive() || untouchable(target)) return false;
        return longMemory || !attacker.func_70661_as().func_75500_f();
    }

    private static boolean untouchable(EntityLivingBase target) {
        return target instanceof EntityPlayer && (((EntityPlayer) target).func_184812_l_() || ((EntityPlayer) target).func_175149_v());
    }

    @Override
    public void func_75249_e() {
        attacker.func_70661_as().func_75497_a(attacker.func_70638_az(), speed);
        delay = 0;
    }

    @Override
    public void func_75251_c() {
        EntityLivingBase target = attacker.func_70638_az();
        if (target != null && untouchable(target)) attacker.func_70624_b(null);
        attacker.func_70661_as().func_75499_g();
    }

    // Re-aims the path every 4-10 ticks (later when far), hits at most once per 20 ticks.
    @Override
    public void func_75246_d() {
        EntityLivingBase target = attacker.func_70638_az();
        if (target == null) return;
        attacker.setLookPosition(target.field_70165_t, target.field_70163_u + target.func_70047_e(), target.field_70161_v);
        double distSq = attacker.getDistanceSq(target);
        if (--delay <= 0 && (longMemory || attacker.func_70685_l(target))) {
            delay = 4 + attacker.func_70681_au().nextInt(7);
            if (distSq > 1024.0) delay += 10;
            else if (distSq > 256.0) delay += 5;
            attacker.func_70661_as().func_75497_a(target, speed);
        }
        attackTick = Math.max(attackTick - 1, 0);
        double reach = attacker.width * 2.0F * attacker.width * 2.0F + target.width;
        if (distSq <= reach && attackTick <= 0) {
            attackTick = 20;
            attacker.swingArm();
            attacker.func_70652_k(target);
        }
    }
}
