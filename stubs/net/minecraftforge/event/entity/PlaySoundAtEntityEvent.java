// Stand-in for Forge's PlaySoundAtEntityEvent (see README): a sound made by an entity, cancelable
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class PlaySoundAtEntityEvent extends EntityEvent {
    private final SoundEvent sound;

    public PlaySoundAtEntityEvent(Entity entity, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        super(entity);
        // Category, volume and pitch are dropped in this stub.
        this.sound = sound;
    }

    @Override
    public boolean isCancelable() { return true; }

    public SoundEvent getSound() { return sound; }
}
