package com.example.fogman.entity;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLog;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GatherWoodTask extends Task {
    private BlockPos targetPos;
    private int breakProgress = 0;

    public GatherWoodTask(EntityPhantomPlayer owner) {
        super(owner);
    }

    @Override
    public boolean shouldExecute() {
        // Both the condition and start call findTree, so the 33x33x33 scan runs at least twice per
        // selection.
        return npc.isLowOnWood() && findTree() != null;
    }

    @Override
    public void start() {
        targetPos = findTree();
        breakProgress = 0;
    }

    @Override
    public void update() {
        if (targetPos == null) targetPos = findTree();
        if (targetPos == null) return;

        double dist = npc.func_174818_b(targetPos);
        // Compares squared distance, so 9.0 means within 3 blocks.
        if (dist > 9.0) { // 3 blocks
            npc.func_70661_as().func_75492_a(targetPos.func_177958_n(), targetPos.func_177956_o(), targetPos.func_177952_p(), 1.0);
        } else {
            breakProgress++;
            if (breakProgress >= 40) { // 2 seconds
                net.minecraft.block.state.IBlockState state = npc.field_70170_p.func_180495_p(targetPos);
                Block block = state.func_177230_c();
                
                // Only acts if the block is still a log after the 40-tick wait. The block is
                // broken without drops and its 4 planks are given directly to the inventory.
                if (block instanceof BlockLog) {
                    // Break without drops, so the wood is not gained twice
                    npc.field_70170_p.func_175655_b(targetPos, false);
                    // A log makes 4 planks, which the inventory takes in its place
                    npc.addItemToInventory(new ItemStack(Blocks.field_150344_f, 4));
                }
                // Cleared whether or not a log was broken; isFinished then decides whether another
                // tree is sought.
                targetPos = null;
                breakProgress = 0;
            }
        }
    }

    private BlockPos findTree() {
        // Simple cubic scan for logs
        World world = npc.field_70170_p;
        BlockPos center = npc.func_180425_c();
        int radius = 16;
        
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos pos = center.func_177982_a(x, y, z);
                    Block block = world.func_180495_p(pos).func_177230_c();
                    if (block instanceof BlockLog) {
                        return pos;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean isFinished() {
        // Stays active while wood is low and a tree exists; update then takes the next tree.
        return !npc.isLowOnWood() || findTree() == null;
    }
}
