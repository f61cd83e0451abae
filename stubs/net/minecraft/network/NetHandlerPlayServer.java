// Stand-in for Minecraft's NetHandlerPlayServer (see README): a player's connection; tab-list packets print [TAB] lines
package net.minecraft.network;

import net.minecraft.network.play.server.SPacketPlayerListItem;

public class NetHandlerPlayServer {
    /**
     * Sends nothing, unlike the game.
     */
    public void func_147359_a(Packet packet) {
        if (packet instanceof SPacketPlayerListItem) {
            SPacketPlayerListItem list = (SPacketPlayerListItem) packet;
            String sign = list.getAction() == SPacketPlayerListItem.Action.ADD_PLAYER ? "+" : "-";
            for (String name : list.getNames()) System.out.println("[TAB] " + sign + " " + name);
        }
    }
}
