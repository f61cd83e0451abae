// Stand-in for Minecraft's InventoryPlayer (see README): the player's 36 item slots
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

public class InventoryPlayer {
    public final NonNullList<ItemStack> mainInventory = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    /**
     * Gives 36, while Minecraft's player inventory also counts 4 armor slots and 1 offhand slot,
     * for 41.
     */
    public int func_70302_i_() {
        return mainInventory.size();
    }

    public ItemStack func_70301_a(int slot) {
        return mainInventory.get(slot);
    }

    public void func_70299_a(int slot, ItemStack stack) {
        mainInventory.set(slot, stack);
    }

    // Tops up matching stacks first, then fills empty slots (up to the stack size); the given stack shrinks.
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        // Tops up matching stacks in slot order only; Minecraft first tries the held stack and
        // then the offhand stack.
        for (ItemStack slot : mainInventory) {
            if (!slot.func_190926_b() && slot.func_77969_a(stack) && slot.func_190916_E() < slot.func_77976_d()) {
                int n = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
                slot.func_190917_f(n);
                stack.func_190918_g(n);
                if (stack.func_190926_b()) return true;
            }
        }
        for (int i = 0; i < mainInventory.size() && !stack.func_190926_b(); i++) {
            if (mainInventory.get(i).func_190926_b()) {
                ItemStack part = stack.func_77946_l();
                part.func_190920_e(Math.min(stack.func_190916_E(), stack.func_77976_d()));
                mainInventory.set(i, part);
                stack.func_190918_g(part.func_190916_E());
            }
        }
        return stack.func_190926_b();
    }

    public NBTTagList writeToNBT(NBTTagList list) {
        for (int i = 0; i < mainInventory.size(); i++) {
            if (mainInventory.get(i).func_190926_b()) continue;
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74774_a("Slot", (byte) i);
            mainInventory.get(i).func_77955_b(tag);
            list.func_74742_a(tag);
        }
        return list;
    }

    public void readFromNBT(NBTTagList list) {
        for (int i = 0; i < mainInventory.size(); i++) mainInventory.set(i, ItemStack.field_190927_a);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            int slot = tag.func_74771_c("Slot") & 255;
            if (slot < mainInventory.size()) mainInventory.set(slot, new ItemStack(tag));
        }
    }
}
