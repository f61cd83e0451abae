// Stand-in for Minecraft's GuiGameOver (see README): the death screen
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;

public class GuiGameOver extends GuiScreen {
    /**
     * The cause of death is ignored here; Minecraft shows it on the screen.
     */
    public GuiGameOver(ITextComponent causeOfDeath) {
    }
}
