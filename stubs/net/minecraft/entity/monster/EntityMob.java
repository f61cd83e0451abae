// Stand-in for Minecraft's EntityMob (see README): hostile creature with ATTACK_DAMAGE melee
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public abstract class EntityMob extends EntityCreature {
    public EntityMob(World worldIn) {
        super(worldIn);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        registerAttribute(SharedMonsterAttributes.field_111264_e);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // Only applies ATTACK_DAMAGE; Minecraft's version also adds enchantment bonuses, knockback
        // and fire aspect.
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        return target.func_70097_a(DamageSource.causeMobDamage(this), damage);
    }

    @Override
    public SoundCategory getSoundCategory() {
        return SoundCategory.HOSTILE;
    }

    protected boolean func_70814_o() {
        return field_70170_p.func_175671_l(func_180425_c()) <= 7;
    }
}
