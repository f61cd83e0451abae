// Stand-in for Minecraft's Rotation (see README): how a structure template is turned
package net.minecraft.util;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90
}
