// Stand-in for Minecraft's SPacketPlayerListItem (see README): adds players to or removes them from the tab list
package net.minecraft.network.play.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.Packet;

public class SPacketPlayerListItem implements Packet {
    /**
     * Only two of the game's five actions.
     */
    public enum Action {
        ADD_PLAYER, REMOVE_PLAYER
    }

    private final Action action;
    private final List<String> names = new ArrayList<String>();

    public SPacketPlayerListItem(Action action, EntityPlayerMP... players) {
        this.action = action;
        for (EntityPlayerMP player : players) names.add(player.func_70005_c_());
    }

    public Action getAction() {
        return action;
    }

    public List<String> getNames() {
        return names;
    }
}
