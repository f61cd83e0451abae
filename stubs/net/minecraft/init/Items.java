// Stand-in for Minecraft's Items (see README): the vanilla items that are not block items
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151039_o = new Item("wooden_pickaxe", 1);

    static {
        Object loadsBlockItems = Blocks.field_150350_a;
        new Item("sign", 16);
    }
}
