// Stand-in for Minecraft's EntityLivingBase (see README): health, attributes, damage and death, swing, gravity-driven movement
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Keeps health, attributes, swing, damage and simple motion, but has none of the library's
 * invulnerability frames, armour, or attack, hurt and fall Forge events, so every accepted hit
 * takes its full amount off health.
 */
public abstract class EntityLivingBase extends Entity {
    private final Map<IAttribute, IAttributeInstance> attributes = new LinkedHashMap<IAttribute, IAttributeInstance>();
    private float health;
    public float field_70733_aJ;
    public boolean field_82175_bq;
    private int swingTicks;
    private EntityLivingBase revengeTarget;
    private int revengeTimer;
    private boolean jumping;
    private int deathTime;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
        func_110147_ax();
        func_70606_j(getMaxHealth());
    }

    protected void func_110147_ax() {
        // The library also registers armour and armour toughness; asking for those here gives
        // null.
        registerAttribute(SharedMonsterAttributes.field_111267_a);
        registerAttribute(SharedMonsterAttributes.field_111263_d);
        registerAttribute(SharedMonsterAttributes.field_111266_c);
    }

    protected IAttributeInstance registerAttribute(IAttribute attribute) {
        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        // Registering an attribute a second time replaces its instance here, where the library's
        // attribute map throws.
        attributes.put(attribute, instance);
        return instance;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.get(attribute);
    }

    public float getMaxHealth() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float value) {
        health = Math.max(0.0F, Math.min(value, getMaxHealth()));
    }

    public java.util.Random func_70681_au() {
        return field_70146_Z;
    }

    @Override
    public boolean isEntityAlive() {
        return !field_70128_L && health > 0.0F;
    }

    @Override
    public boolean func_70067_L() {
        return !field_70128_L;
    }

    public EntityLivingBase getRevengeTarget() {
        return revengeTarget;
    }

    public int getRevengeTimer() {
        return revengeTimer;
    }

    public void setRevengeTarget(EntityLivingBase target) {
        revengeTarget = target;
        revengeTimer = field_70173_aa;
    }

    // Each tick: LivingUpdateEvent (cancel skips the rest), then onLivingUpdate.
    @Override
    public void func_70071_h_() {
        field_70173_aa++;
        // a dead mob lies 20 ticks before it is removed
        if (health <= 0.0F) {
            if (++deathTime >= 20) func_70106_y();
            return;
        }
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        onEntityUpdate();
        if (field_82175_bq && ++swingTicks >= 6) {
            swingTicks = 0;
            field_82175_bq = false;
        }
        field_70733_aJ = swingTicks / 6.0F;
        if (!field_70128_L) func_70636_d();
    }

    public void swingArm() {
        swingTicks = 0;
        field_82175_bq = true;
    }

    // AI (server only), a requested jump, then motion and gravity.
    public void func_70636_d() {
        if (!field_70170_p.field_72995_K) updateEntityActionState();
        if (jumping) {
            if (isInWater() || isInLava()) field_70181_x += 0.04;
            else if (field_70122_E) func_70664_aZ();
            jumping = false;
        }
        travel();
    }

    protected void updateEntityActionState() {
    }

    /**
     * No steering input or movement speed is applied; only the motion already present is moved.
     */
    protected void travel() {
        boolean liquid = isInWater() || isInLava();
        func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        // Ground drag is fixed at 0.546, which is 0.6 slipperiness times 0.91; the library takes
        // the slipperiness from the block underfoot and uses 0.5 rather than 0.8 in lava.
        double drag = liquid ? 0.8 : field_70122_E ? 0.546 : 0.91;
        field_70159_w *= drag;
        field_70179_y *= drag;
        if (liquid) {
            field_70181_x *= 0.8;
            if (!hasNoGravity()) field_70181_x -= 0.02;
        } else {
            if (!hasNoGravity()) field_70181_x -= 0.08;
            field_70181_x *= 0.98;
        }
    }

    public void setJumping(boolean value) {
        jumping = value;
    }

    protected void func_70664_aZ() {
        field_70181_x = 0.42;
    }

    @Override
    protected void outOfWorld() {
        func_70097_a(DamageSource.field_76380_i, 4.0F);
    }

    @Override
    protected void fall(float distance) {
        int damage = (int) Math.ceil(distance - 3.0F);
        if (damage > 0) func_70097_a(DamageSource.FALL, damage);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || !isEntityAlive()) return false;
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityLivingBase) setRevengeTarget((EntityLivingBase) attacker);
        if (attacker != null) knockBack(attacker);
        func_70606_j(health - amount);
        SoundEvent hurt = getHurtSound(source);
        if (hurt != null && health > 0.0F) func_184185_a(hurt, 1.0F, 1.0F);
        if (health <= 0.0F) onDeath(source);
        return true;
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return null;
    }

    // Pushed 0.4 away from the attacker unless a roll against KNOCKBACK_RESISTANCE says no.
    protected void knockBack(Entity attacker) {
        if (field_70146_Z.nextDouble() < func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()) return;
        double dx = attacker.field_70165_t - field_70165_t, dz = attacker.field_70161_v - field_70161_v;
        double len = Math.sqrt(dx * dx + dz * dz);
        if (len < 1.0E-4) return;
        field_70159_w = field_70159_w / 2.0 - dx / len * 0.4;
        field_70179_y = field_70179_y / 2.0 - dz / len * 0.4;
        if (field_70122_E) field_70181_x = Math.min(0.4, field_70181_x / 2.0 + 0.4);
    }

    // a player is gone at once and waits for respawn; another mob lies dead for a while
    protected void onDeath(DamageSource source) {
        if (!MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)) && this instanceof EntityPlayer) func_70106_y();
    }

    public boolean func_70652_k(Entity target) {
        return false;
    }

    public boolean func_70685_l(Entity other) {
        Vec3d from = new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
        Vec3d to = new Vec3d(other.field_70165_t, other.field_70163_u + other.func_70047_e(), other.field_70161_v);
        return field_70170_p.func_147447_a(from, to, false, true, false) == null;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        NBTTagCompound attrs = new NBTTagCompound();
        // Attributes are saved as a compound keyed by name, not as the library's list of name,
        // base and modifier entries.
        for (IAttributeInstance a : attributes.values()) attrs.func_74780_a(a.getAttribute().getName(), a.getBaseValue());
        compound.func_74782_a("Attributes", attrs);
        compound.func_74776_a("Health", health);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        NBTTagCompound attrs = compound.func_74775_l("Attributes");
        for (IAttributeInstance a : attributes.values())
            if (attrs.func_74764_b(a.getAttribute().getName())) a.func_111128_a(attrs.func_74769_h(a.getAttribute().getName()));
        func_70606_j(compound.func_74760_g("Health"));
    }
}
