// Stand-in for Minecraft's EntityLiving (see README): AI task lists, attack target, navigator, look target, ambient sound
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

/**
 * Runs target tasks, tasks and the navigator on each AI tick, then faces any look point directly;
 * the library's version also has sensing, move, look and jump helpers, which this stub lacks.
 */
public abstract class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg = new EntityAITasks();
    public final EntityAITasks field_70715_bh = new EntityAITasks();
    protected int field_70728_aV;
    protected PathNavigate navigator;
    private EntityLivingBase attackTarget;
    private boolean hasLookTarget;
    private double lookX, lookY, lookZ;
    private int livingSoundTime;

    public EntityLiving(World worldIn) {
        super(worldIn);
        navigator = new PathNavigateGround(this);
        if (worldIn != null && !worldIn.field_72995_K) func_184651_r();
    }

    protected void func_184651_r() {
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        registerAttribute(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    public PathNavigate func_70661_as() {
        return navigator;
    }

    public EntityLivingBase func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(EntityLivingBase target) {
        // Only stores the target; Forge's version of this setter also posts a
        // LivingSetAttackTargetEvent.
        attackTarget = target;
    }

    public void setAttackTarget(EntityLivingBase target) {
        func_70624_b(target);
    }

    public void setLookPosition(double x, double y, double z) {
        hasLookTarget = true;
        lookX = x;
        lookY = y;
        lookZ = z;
    }

    // Target tasks, tasks, navigator, then the look target (it wins over the walking direction).
    @Override
    protected void updateEntityActionState() {
        field_70715_bh.onUpdateTasks();
        field_70714_bg.onUpdateTasks();
        navigator.onUpdateNavigation();
        if (hasLookTarget) faceTowards(lookX, lookY, lookZ);
        hasLookTarget = false;
    }

    @Override
    protected void onEntityUpdate() {
        super.onEntityUpdate();
        if (!field_70170_p.field_72995_K && isEntityAlive() && field_70146_Z.nextInt(1000) < livingSoundTime++) {
            livingSoundTime = -80;
            SoundEvent sound = func_184639_G();
            if (sound != null) func_184185_a(sound, 1.0F, (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.2F + 1.0F);
        }
    }

    protected SoundEvent func_184639_G() {
        return null;
    }

    public boolean func_104002_bU() {
        return false;
    }
}
