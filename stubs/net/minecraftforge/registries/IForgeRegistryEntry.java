// Stand-in for Forge's IForgeRegistryEntry (see README): something with a registry name
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    abstract class Impl<V extends IForgeRegistryEntry<V>> implements IForgeRegistryEntry<V> {
        private ResourceLocation registryName;

        @Override
        @SuppressWarnings("unchecked")
        public final V setRegistryName(ResourceLocation name) {
            // Overwrites any earlier name, whereas Forge's version throws when a registry name is
            // already set.
            this.registryName = name;
            return (V) this;
        }

        public final V setRegistryName(String name) {
            return setRegistryName(new ResourceLocation(name));
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
