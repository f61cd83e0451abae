// Stand-in for Minecraft's Mirror (see README): how a structure template is mirrored
package net.minecraft.util;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK
}
