// Stand-in for Minecraft's PlayerList (see README): the players on the server and chat to all of them
package net.minecraft.server.management;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class PlayerList {
    private final List<EntityPlayerMP> players = new CopyOnWriteArrayList<EntityPlayerMP>();

    public PlayerList(MinecraftServer server) {
    }

    public void func_148539_a(ITextComponent message) {
        for (EntityPlayerMP p : players) p.func_145747_a(message);
    }

    // joins the player to the server and spawns it into its world
    public void addPlayer(EntityPlayerMP player) {
        if (!players.contains(player)) players.add(player);
        player.field_70170_p.func_72838_d(player);
    }
}
