// Stand-in for Minecraft's PlayerInteractionManager (see README): ties a server player to its world
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class PlayerInteractionManager {
    public World world;
    public EntityPlayerMP player;

    public PlayerInteractionManager(World world) {
        this.world = world;
    }
}
