// Stand-in for Minecraft's DamageSource (see README): a damage type and the entity behind it
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    /**
     * No flags are kept here, while the game's out-of-world source bypasses armor and hurts
     * players in creative mode.
     */
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld");
    public static final DamageSource OUT_OF_WORLD = field_76380_i;
    public static final DamageSource GENERIC = new DamageSource("generic");
    public static final DamageSource FALL = new DamageSource("fall");
    public static final DamageSource LIGHTNING_BOLT = new DamageSource("lightningBolt");

    public final String damageType;
    private final Entity trueSource;

    public DamageSource(String damageType) {
        this(damageType, null);
    }

    private DamageSource(String damageType, Entity trueSource) {
        this.damageType = damageType;
        this.trueSource = trueSource;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new DamageSource("mob", mob);
    }

    public static DamageSource causeMobDamage(EntityLivingBase mob) {
        return func_76358_a(mob);
    }

    public static DamageSource causePlayerDamage(EntityPlayer player) {
        return new DamageSource("player", player);
    }

    public Entity func_76346_g() {
        return trueSource;
    }
}
