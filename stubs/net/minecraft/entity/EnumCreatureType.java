// Stand-in for Minecraft's EnumCreatureType (see README): the natural spawn groups
package net.minecraft.entity;

/**
 * Minecraft also has an AMBIENT group; this stub does not.
 */
public enum EnumCreatureType {
    MONSTER, CREATURE, WATER_CREATURE
}
