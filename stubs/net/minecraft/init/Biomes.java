// Stand-in for Minecraft's Biomes (see README): the vanilla biomes the host uses
package net.minecraft.init;

import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Biomes {
    public static final Biome PLAINS = make("Plains", "plains", 0.125F, 0.05F, 1);
    public static final Biome field_150585_R = make("Roofed Forest", "roofed_forest", 0.1F, 0.2F, 12);

    private static Biome make(String name, String id, float base, float variation, int trees) {
        // Builds and registers each biome itself; Minecraft's Biomes only looks up registered
        // ones.
        Biome b = new Biome(new Biome.BiomeProperties(name).func_185398_c(base).func_185400_d(variation));
        b.field_76760_I.field_76832_z = trees;
        b.setRegistryName("minecraft:" + id);
        ForgeRegistries.BIOMES.register(b);
        return b;
    }
}
