// Stand-in for Forge's ForgeRegistries (see README): the biome and sound event registries
package net.minecraftforge.fml.common.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Keeps each registry as an insertion-ordered name-to-entry map; unlike Forge, registering a
 * second entry under an existing name silently replaces the first.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Biome> BIOMES = new Registry<>();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new Registry<>();

    private static class Registry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = Collections.synchronizedMap(new LinkedHashMap<>());

        @Override
        public void register(V value) {
            ResourceLocation name = value.getRegistryName();
            if (name == null) throw new IllegalStateException("Can't register an entry without a registry name: " + value);
            entries.put(name, value);
        }

        @Override
        public boolean containsKey(ResourceLocation key) {
            return entries.containsKey(key);
        }
    }
}
