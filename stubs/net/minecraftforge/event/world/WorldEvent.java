// Stand-in for Forge's WorldEvent (see README): world lifecycle events
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Only Unload is nested here; Forge also has Load and Save.
 */
public class WorldEvent extends Event {
    private final World world;

    public WorldEvent(World world) {
        this.world = world;
    }

    public World getWorld() { return world; }

    public static class Unload extends WorldEvent {
        public Unload(World world) {
            super(world);
        }
    }
}
