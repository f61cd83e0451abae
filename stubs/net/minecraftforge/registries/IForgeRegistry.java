// Stand-in for Forge's IForgeRegistry (see README): a name -> entry registry
package net.minecraftforge.registries;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    void register(V value);

    boolean containsKey(net.minecraft.util.ResourceLocation key);
}
