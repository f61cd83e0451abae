// Stand-in for Minecraft's GuiScreen (see README): a screen shown over the game
package net.minecraft.client.gui;

public class GuiScreen extends Gui {
}
