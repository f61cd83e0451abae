// Stand-in for Minecraft's GuiIngame (see README): the in-game HUD
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
    public GuiIngame(Minecraft mc) {
    }
}
