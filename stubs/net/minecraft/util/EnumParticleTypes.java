// Stand-in for Minecraft's EnumParticleTypes (see README): particle kinds
package net.minecraft.util;

public enum EnumParticleTypes {
    SPELL_WITCH
}
