// Stand-in for Minecraft's Biome (see README): surface blocks, terrain shape, decoration and spawn lists
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.init.Blocks;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Biome extends IForgeRegistryEntry.Impl<Biome> {
    public IBlockState field_76752_A = Blocks.field_150349_c.func_176223_P();
    public IBlockState field_76753_B = Blocks.field_150346_d.func_176223_P();
    public BiomeDecorator field_76760_I = new BiomeDecorator();
    protected List<SpawnListEntry> field_76761_J = new ArrayList<SpawnListEntry>();
    protected List<SpawnListEntry> field_76762_K = new ArrayList<SpawnListEntry>();
    protected List<SpawnListEntry> field_76755_L = new ArrayList<SpawnListEntry>();
    protected List<SpawnListEntry> field_82914_M = new ArrayList<SpawnListEntry>();
    private final BiomeProperties properties;

    public Biome(BiomeProperties properties) {
        this.properties = properties;
        // Only these four farm animals are added. The game's constructor also fills the monster,
        // water and cave lists, so here those lists stay empty and func_76747_a returns nothing
        // for those types.
        field_76762_K.add(new SpawnListEntry(EntitySheep.class, 12, 4, 4));
        field_76762_K.add(new SpawnListEntry(EntityPig.class, 10, 4, 4));
        field_76762_K.add(new SpawnListEntry(EntityChicken.class, 10, 4, 4));
        field_76762_K.add(new SpawnListEntry(EntityCow.class, 8, 4, 4));
    }

    public List<SpawnListEntry> func_76747_a(EnumCreatureType type) {
        if (type == EnumCreatureType.MONSTER) return field_76761_J;
        if (type == EnumCreatureType.CREATURE) return field_76762_K;
        if (type == EnumCreatureType.WATER_CREATURE) return field_76755_L;
        return field_82914_M;
    }

    public float getBaseHeight() {
        return properties.baseHeight;
    }

    public float getHeightVariation() {
        return properties.heightVariation;
    }

    public static class BiomeProperties {
        // temperature and rain are taken but nothing here reads them
        private float baseHeight = 0.1F, heightVariation = 0.2F;

        public BiomeProperties(String name) {
        }

        public BiomeProperties func_185398_c(float v) {
            baseHeight = v;
            return this;
        }

        public BiomeProperties func_185400_d(float v) {
            heightVariation = v;
            return this;
        }

        public BiomeProperties func_185410_a(float v) {
            return this;
        }

        public BiomeProperties func_185395_b(float v) {
            return this;
        }

        public BiomeProperties func_185396_a() {
            return this;
        }
    }

    public static class SpawnListEntry {
        public final Class<? extends EntityLiving> entityClass;
        public final int itemWeight, minGroupCount, maxGroupCount;

        public SpawnListEntry(Class<? extends EntityLiving> entityClass, int weight, int min, int max) {
            this.entityClass = entityClass;
            this.itemWeight = weight;
            this.minGroupCount = min;
            this.maxGroupCount = max;
        }
    }
}
