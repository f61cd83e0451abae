// Stand-in for Minecraft's EntityLightningBolt (see README): a bolt that, unless effect-only, hurts what is near on its first tick
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityLightningBolt extends Entity {
    private final boolean effectOnly;

    public EntityLightningBolt(World worldIn) {
        this(worldIn, 0, 0, 0, false);
    }

    public EntityLightningBolt(World worldIn, double x, double y, double z, boolean effectOnly) {
        super(worldIn);
        this.effectOnly = effectOnly;
        func_70107_b(x, y, z);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70173_aa == 1 && !effectOnly && !field_70170_p.field_72995_K) {
            // This stub only deals 5 damage, unlike Minecraft, whose bolt calls
            // onStruckByLightning, which also sets entities on fire, and can place fire blocks.
            for (Entity e : field_70170_p.loadedEntityList)
                if (e != this && Math.abs(e.field_70165_t - field_70165_t) <= 3 && Math.abs(e.field_70161_v - field_70161_v) <= 3
                        && e.field_70163_u >= field_70163_u - 3 && e.field_70163_u <= field_70163_u + 9) e.func_70097_a(DamageSource.LIGHTNING_BOLT, 5.0F);
        }
        if (field_70173_aa >= 3) func_70106_y();
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
    }
}
