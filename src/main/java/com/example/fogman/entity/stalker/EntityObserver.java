/*
 * A mob with seven AI tasks registered at priorities 1 to 7, custom ones mixed with vanilla
 * wander, idle-look and watch-closest tasks. On each living update where field_72995_K is false,
 * it may take a small random hop when it has no target. It then calls func_70106_y if the nearest
 * player within 40 blocks aims at it from under 16 blocks and no block lies between them.
 */
package com.example.fogman.entity.stalker;

import com.example.fogman.entity.ai.AIBlockInteractionWithSigns;
import com.example.fogman.entity.ai.AIHideFromPlayer;
import com.example.fogman.entity.ai.AIPeekAtPlayer;
import com.example.fogman.entity.ai.AIWanderAroundPlayer;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityObserver extends EntityMob {
    private int lifespan = 500;
    private EntityPlayer lookingPlayer = null;
    
    public EntityObserver(World world) {
        super(world);
        
        this.field_70714_bg.func_75776_a(1, new AIWanderAroundPlayer(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIWander(this, 1.0D, 40));
        this.field_70714_bg.func_75776_a(3, new AIBlockInteractionWithSigns(this));
        this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
        this.field_70714_bg.func_75776_a(5, new EntityAIWatchClosest(this, EntityPlayer.class, 20.0F));
        this.field_70714_bg.func_75776_a(6, new AIHideFromPlayer(this));
        this.field_70714_bg.func_75776_a(7, new AIPeekAtPlayer(this));
    }
    
    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // These three base values are set after the parent's defaults, so they override them.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(200.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
    }
    
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        
        // Прыгает случайно
        if (!this.field_70170_p.field_72995_K && this.func_70638_az() == null) {
            // With no target and field_70122_E true, each update has a 2% roll that sets
            // field_70181_x to 0.42.
            if (this.func_70681_au().nextInt(100) < 2 && this.field_70122_E) {
                this.field_70181_x = 0.42D;
            }
        }
        
        // Проверяет, смотрит ли игрок на существо
        if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
            EntityPlayer nearestPlayer = this.field_70170_p.func_184137_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, 40.0D, false);
            if (nearestPlayer != null && this.isPlayerLookingAtMe(nearestPlayer) && this.canSeePlayer(nearestPlayer)) {
                this.func_70106_y();
            }
        }
    }
    
    private boolean isPlayerLookingAtMe(EntityPlayer player) {
        Vec3d lookVec = player.func_70676_i(1.0F);
        Vec3d playerEyes = player.func_174791_d().func_72441_c(0, player.func_70047_e(), 0);
        Vec3d mobEyes = this.func_174791_d().func_72441_c(0, this.func_70047_e(), 0);
        
        // The length from the player's eye point to the mob's eye point is kept as distance before
        // the vector is normalized.
        Vec3d toMob = mobEyes.func_178788_d(playerEyes);
        double distance = toMob.func_72433_c();
        toMob = toMob.func_72432_b();
        
        double dot = lookVec.func_72430_b(toMob);
        // For a unit-length look vector the dot product is the cosine of the angle to the mob, so
        // 10 degrees off gives 0.985 and passes, while 20 degrees gives 0.940 and fails.
        return dot > 0.9659D && distance < 16.0D && this.canSeePlayer(player);
    }
    
    @Override
    protected boolean func_70814_o() {
        return true;
    }
    
    public boolean canSpawnHere() {
        return true;
    }
    
    public boolean canSeePlayer(EntityPlayer player) {
        // The trace runs between the two eye points. A null result means no block lies between
        // them; otherwise the check passes only if the result names this mob.
        RayTraceResult result = this.field_70170_p.func_147447_a(player.func_174824_e(1.0F), this.func_174824_e(1.0F), false, true, false);
        return result == null || result.field_72308_g == this;
    }
}
