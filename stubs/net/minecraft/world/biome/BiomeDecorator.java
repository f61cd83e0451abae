// Stand-in for Minecraft's BiomeDecorator (see README): how many trees, flowers and grass a chunk gets
package net.minecraft.world.biome;

public class BiomeDecorator {
    public int field_76832_z;
    public int field_76802_A = 2;
    public int field_76803_B = 1;
}
