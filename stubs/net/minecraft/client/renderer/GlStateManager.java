// Stand-in for Minecraft's GlStateManager (see README): GL state calls, no-ops without a display
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void color(float red, float green, float blue, float alpha) {
    }
}
