/*
 * Crafts a pickaxe at once from planks. shouldExecute sets the goal when none of the item
 * hasWoodenPickaxe looks for is held and at least 3 planks are. update then swaps 3 planks for one
 * of that item and clears the goal, so isFinished is true after a single update.
 */
package com.example.fogman.entity;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CraftTask extends Task {
    private enum Goal {
        NONE,
        CRAFT_WOODEN_PICKAXE,
        CRAFT_FURNACE,
        CRAFT_CHEST
    }

    private Goal goal = Goal.NONE;

    public CraftTask(EntityPhantomPlayer owner) {
        super(owner);
    }

    @Override
    public boolean shouldExecute() {
        if (!npc.hasWoodenPickaxe()) {
            // Simplified: Check if we have planks to make a pickaxe
            if (npc.hasItem(Item.func_150898_a(Blocks.field_150344_f), 3)) {
                goal = Goal.CRAFT_WOODEN_PICKAXE;
                return true;
            }
        }
        return false;
    }

    @Override
    public void start() {
        // Crafting is instant
    }

    @Override
    public void update() {
        if (goal == Goal.CRAFT_WOODEN_PICKAXE) {
            // Consume 3 planks, add pickaxe
            if (npc.hasItem(Item.func_150898_a(Blocks.field_150344_f), 3)) {
                npc.removeItems(Item.func_150898_a(Blocks.field_150344_f), 3);
                npc.addItemToInventory(new ItemStack(Items.field_151039_o));
            }
            goal = Goal.NONE;
        }
    }

    @Override
    public boolean isFinished() {
        return goal == Goal.NONE;
    }
}
