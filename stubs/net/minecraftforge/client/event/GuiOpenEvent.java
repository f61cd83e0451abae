// Stand-in for Forge's GuiOpenEvent (see README): posted by displayGuiScreen, cancelable
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Event;

public class GuiOpenEvent extends Event {
    private GuiScreen gui;

    public GuiOpenEvent(GuiScreen gui) {
        this.gui = gui;
    }

    @Override
    public boolean isCancelable() { return true; }

    /**
     * Forge also offers setGui.
     */
    public GuiScreen getGui() { return gui; }
}
