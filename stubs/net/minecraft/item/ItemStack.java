// Stand-in for Minecraft's ItemStack (see README): a count of one item
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item == null ? Item.AIR : item;
        this.count = count;
    }

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(Item.func_150898_a(block), count);
    }

    public ItemStack(NBTTagCompound tag) {
        this(Item.getByNameOrId(tag.func_74779_i("id")), tag.func_74771_c("Count"));
    }

    /**
     * Writes only id and Count, while Minecraft also writes Damage and any extra tag data.
     */
    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74778_a("id", item.getRegistryName().toString());
        tag.func_74774_a("Count", (byte) count);
        return tag;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == Item.AIR || count <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Item.AIR : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190917_f(int n) {
        func_190920_e(count + n);
    }

    public void func_190918_g(int n) {
        func_190917_f(-n);
    }

    public ItemStack func_77946_l() {
        return func_190926_b() ? field_190927_a : new ItemStack(item, count);
    }

    public boolean func_77969_a(ItemStack other) {
        // Compares the item alone, while Minecraft also compares damage, which this stub lacks.
        return !other.func_190926_b() && other.item == item;
    }

    public int func_77976_d() {
        return item.getItemStackLimit();
    }
}
