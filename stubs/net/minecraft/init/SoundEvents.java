// Stand-in for Minecraft's SoundEvents (see README): the vanilla sounds the mod plays
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187674_a = create("ambient.cave");
    public static final SoundEvent field_187730_dW = create("entity.player.attack.sweep");
    public static final SoundEvent field_187899_gZ = create("entity.zombie.ambient");
    public static final SoundEvent field_187925_gy = create("entity.wither.ambient");
    public static final SoundEvent ENTITY_PLAYER_HURT = create("entity.player.hurt");

    private static SoundEvent create(String name) {
        // Builds each sound here, while Minecraft's SoundEvents looks up already registered ones.
        ResourceLocation rl = new ResourceLocation(name);
        return new SoundEvent(rl).setRegistryName(rl);
    }
}
