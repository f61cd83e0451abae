// Stand-in for Minecraft's Item (see README): an item type with its name and stack limit
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    private static final Map<String, Item> BY_NAME = new HashMap<String, Item>();
    static final Item AIR = new Item("air", 64);

    private final int maxStackSize;

    public Item(String name, int maxStackSize) {
        setRegistryName(name);
        this.maxStackSize = maxStackSize;
        BY_NAME.put(name, this);
    }

    public int getItemStackLimit() {
        return maxStackSize;
    }

    // the block's own item (same name), or air for blocks without one
    public static Item func_150898_a(Block block) {
        Object loadsVanillaItems = Items.field_151039_o;
        Item item = BY_NAME.get(block.getRegistryName().getResourcePath());
        return item == null ? AIR : item;
    }

    // accepts "planks" or "minecraft:planks" (and block aliases); null if unknown
    public static Item getByNameOrId(String name) {
        Object loadsVanillaItems = Items.field_151039_o;
        // Numeric ids give null here; the game also looks up an item by its number.
        ResourceLocation rl = new ResourceLocation(name);
        Item item = rl.getResourceDomain().equals("minecraft") ? BY_NAME.get(rl.getResourcePath()) : null;
        Block block = item == null ? Block.getBlockFromName(name) : null;
        if (block != null) item = func_150898_a(block);
        return item == AIR ? null : item;
    }
}
