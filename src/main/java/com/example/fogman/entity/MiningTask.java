/*
 * Mines the first of seven ore block types found near the phantom. shouldExecute scans and stores
 * the position, and update walks there with the navigator and waits BREAK_TIME ticks within 2
 * blocks. It then breaks the block without drops and puts one of the block itself into the
 * inventory. Clearing targetPos both ends the task and makes the next selection scan again.
 */
package com.example.fogman.entity;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class MiningTask extends Task {
    private BlockPos targetPos;
    private int breakProgress = 0;
    private static final int BREAK_TIME = 40; // 2 seconds
    private Random rand = new Random();

    public MiningTask(EntityPhantomPlayer owner) {
        super(owner);
    }

    @Override
    public boolean shouldExecute() {
        // Simplified: Look for ores around
        targetPos = findOre(32);
        return targetPos != null;
    }

    @Override
    public void start() {
        breakProgress = 0;
    }

    @Override
    public void update() {
        if (targetPos == null) return;

        double distSq = npc.func_174818_b(targetPos);
        if (distSq > 4.0) { // 2 blocks
            npc.func_70661_as().func_75492_a(targetPos.func_177958_n(), targetPos.func_177956_o(), targetPos.func_177952_p(), 1.0);
        } else {
            breakProgress++;
            if (breakProgress >= BREAK_TIME) {
                IBlockState state = npc.field_70170_p.func_180495_p(targetPos);
                Block block = state.func_177230_c();
                
                // The block is read again after the wait, since it may have changed; air yields
                // nothing, and an item is added only when the world reports the block destroyed.
                if (!block.isAir(state, npc.field_70170_p, targetPos)) {
                    boolean destroyed = npc.field_70170_p.func_175655_b(targetPos, false);
                    if (destroyed) {
                        // Add the mined block directly to the inventory
                        npc.addItemToInventory(new ItemStack(block, 1));
                    }
                }
                targetPos = null; // Move to next task logic
                breakProgress = 0;
            }
        }
    }

    @Override
    public boolean isFinished() {
        return targetPos == null;
    }

    private BlockPos findOre(int radius) {
        World world = npc.field_70170_p;
        BlockPos center = npc.func_180425_c();
        for (int x = -radius; x <= radius; x++) {
            // Vertical reach is half the radius: with 32 that is 65 by 33 by 65, 139,425 positions
            // per call, and the first ore in x, y, z order wins, not the nearest.
            for (int y = -radius/2; y <= radius/2; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos pos = center.func_177982_a(x, y, z);
                    IBlockState state = world.func_180495_p(pos);
                    Block block = state.func_177230_c();
                    if (isOre(block)) {
                        return pos;
                    }
                }
            }
        }
        return null;
    }
    
    private boolean isOre(Block block) {
        return block == Blocks.field_150365_q ||
               block == Blocks.field_150366_p ||
               block == Blocks.field_150352_o ||
               block == Blocks.field_150482_ag ||
               block == Blocks.field_150412_bA ||
               block == Blocks.field_150369_x ||
               block == Blocks.field_150450_ax;
    }
}
