// Stand-in for Minecraft's Gui (see README): textured rectangles are printed, not drawn, with the part of the texture they show
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {
    // u and v are pixels of a texture of the given size; the line ends with the part shown, 0 to 1 across the texture
    public static void drawModalRectWithCustomSizedTexture(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        System.out.println("[DRAW] " + Minecraft.getMinecraft().getTextureManager().getBoundTexture()
                + " " + x + " " + y + " " + width + " " + height + " uv " + u / textureWidth + " " + v / textureHeight
                + " " + (u + width) / textureWidth + " " + (v + height) / textureHeight);
    }
}
