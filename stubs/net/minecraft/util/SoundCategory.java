// Stand-in for Minecraft's SoundCategory (see README): the volume group a sound plays in
package net.minecraft.util;

public enum SoundCategory {
    MASTER, AMBIENT, HOSTILE, PLAYERS, NEUTRAL, WEATHER, BLOCKS
}
