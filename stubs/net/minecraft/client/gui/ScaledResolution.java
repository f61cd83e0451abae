// Stand-in for Minecraft's ScaledResolution (see README): GUI size from the window size and GUI scale
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;

    public ScaledResolution(Minecraft mc) {
        // The GUI scale setting is not read, so this is always the largest scale that fits, as
        // with Auto; widths round down here, while Minecraft rounds them up.
        int scale = 1;
        while (mc.displayWidth / (scale + 1) >= 320 && mc.displayHeight / (scale + 1) >= 240) scale++;
        scaledWidth = mc.displayWidth / scale;
        scaledHeight = mc.displayHeight / scale;
    }

    public int getScaledWidth() { return scaledWidth; }

    public int getScaledHeight() { return scaledHeight; }
}
