// Stand-in for Minecraft's Block (see README): a block type with its name, default state and traits
package net.minecraft.block;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateImpl;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    private static final Map<String, Block> BY_NAME = new HashMap<String, Block>();
    private static final Map<String, String> ALIASES = new HashMap<String, String>();

    static {
        ALIASES.put("oak_planks", "planks");
        ALIASES.put("oak_log", "log");
        ALIASES.put("oak_door", "wooden_door");
    }

    private final int id;
    private final boolean fullBlock;
    private final float hardness;
    private int light;
    private boolean replaceable;
    private IBlockState defaultState;

    // fullBlock: an opaque solid cube; hardness -1: unbreakable
    public Block(String name, boolean fullBlock, float hardness) {
        setRegistryName(name);
        this.id = BY_NAME.size();
        this.fullBlock = fullBlock;
        this.hardness = hardness;
        this.defaultState = new BlockStateImpl(this, new LinkedHashMap<IProperty<?>, Comparable<?>>());
        BY_NAME.put(name, this);
    }

    // accepts "stone" or "minecraft:stone"; null if unknown
    public static Block getBlockFromName(String name) {
        Object loadsVanillaBlocks = Blocks.field_150350_a;
        ResourceLocation rl = new ResourceLocation(name);
        // Names outside the minecraft domain give null here, even for mod blocks in BY_NAME, and
        // numeric ids are not accepted; Minecraft's lookup also finds registered mod blocks and
        // numeric ids.
        if (!rl.getResourceDomain().equals("minecraft")) return null;
        String path = rl.getResourcePath();
        return BY_NAME.get(ALIASES.containsKey(path) ? ALIASES.get(path) : path);
    }

    public static int func_176210_f(IBlockState state) {
        // Every state of a block gets the same number here; Minecraft's number also carries the
        // state's metadata.
        return state.func_177230_c().id << 4;
    }

    public Block setLightLevel(int light) {
        this.light = light;
        return this;
    }

    public Block setReplaceable() {
        this.replaceable = true;
        return this;
    }

    // property, value, property, value...
    protected final void setDefaultState(Object... propertiesAndValues) {
        Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<IProperty<?>, Comparable<?>>();
        for (int i = 0; i < propertiesAndValues.length; i += 2) {
            values.put((IProperty<?>) propertiesAndValues[i], (Comparable<?>) propertiesAndValues[i + 1]);
        }
        this.defaultState = new BlockStateImpl(this, values);
    }

    public IBlockState func_176223_P() {
        return defaultState;
    }

    public boolean isFullBlock() {
        return fullBlock;
    }

    public float getBlockHardness() {
        return hardness;
    }

    public int getLightValue() {
        return light;
    }

    public boolean func_176200_f(World world, BlockPos pos) {
        return replaceable;
    }

    public boolean isAir(IBlockState state, World world, BlockPos pos) {
        return this == Blocks.field_150350_a;
    }

    public boolean hasTileEntity() {
        return false;
    }

    public TileEntity createTileEntity() {
        return null;
    }

    // null when breaking it drops nothing
    public Item getItemDropped() {
        Item item = Item.func_150898_a(this);
        // Here the result is null when nothing drops, where Minecraft gives the air item.
        return item == Item.func_150898_a(Blocks.field_150350_a) ? null : item;
    }
}
