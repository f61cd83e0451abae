// Stand-in for Forge's EntityJoinWorldEvent (see README): posted by spawnEntity, cancelable
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityJoinWorldEvent extends EntityEvent {
    private final World world;

    public EntityJoinWorldEvent(Entity entity, World world) {
        super(entity);
        this.world = world;
    }

    @Override
    public boolean isCancelable() { return true; }

    public World getWorld() { return world; }
}
