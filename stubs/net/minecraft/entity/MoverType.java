// Stand-in for Minecraft's MoverType (see README): who asks an entity to move
package net.minecraft.entity;

/**
 * Only SELF here; Minecraft also has PLAYER, PISTON and others.
 */
public enum MoverType {
    SELF
}
