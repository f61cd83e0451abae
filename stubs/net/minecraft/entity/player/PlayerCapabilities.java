// Stand-in for Minecraft's PlayerCapabilities (see README): the creative-mode flag
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75098_d;
}
