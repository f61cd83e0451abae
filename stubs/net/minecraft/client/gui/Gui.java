// Stand-in for Minecraft's Gui (see README): textured rectangles are printed, not drawn
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {
    public void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
        System.out.println("[DRAW] " + Minecraft.getMinecraft().getTextureManager().getBoundTexture()
                + " " + x + " " + y + " " + width + " " + height);
    }
}
