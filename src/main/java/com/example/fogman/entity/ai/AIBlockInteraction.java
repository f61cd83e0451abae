/*
 * Periodically swaps a nearby block for a randomly chosen one, but only while the observer's
 * func_70638_az() is null. func_75250_a counts the cooldown down and rolls a 5% chance.
 * func_75246_d samples up to 20 nearby positions and acts on the first one holding
 * Blocks.field_150344_f. It then reloads the cooldown, which func_75251_c also reloads.
 */
package com.example.fogman.entity.ai;

import com.example.fogman.entity.stalker.EntityObserver;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class AIBlockInteraction extends EntityAIBase {
    private final EntityObserver observer;
    private final World world;
    /**
     * Only func_75250_a counts this down. After a reload to 100, the 100th later call brings it to
     * 0 and is the first call that can pass.
     */
    private int cooldown = 0;
    private static final int COOLDOWN_TICKS = 100;

    public AIBlockInteraction(EntityObserver observer) {
        this.observer = observer;
        this.world = observer.field_70170_p;
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        if (cooldown > 0) {
            cooldown--;
        }
        // nextInt(100) yields 0..99, so the roll passes for 5 of those 100 values.
        return observer.func_70638_az() == null
                && cooldown <= 0
                && observer.func_70681_au().nextInt(100) < 5;
    }

    @Override
    public void func_75246_d() {
        BlockPos center = observer.func_180425_c();

        for (int i = 0; i < 20; ++i) {
            // Each axis gets its own random value: -2..2 on the first and third arguments and
            // -1..1 on the second. That gives 75 possible positions, and the same one can be drawn
            // more than once.
            BlockPos target = center.func_177982_a(
                    observer.func_70681_au().nextInt(5) - 2,
                    observer.func_70681_au().nextInt(3) - 1,
                    observer.func_70681_au().nextInt(5) - 2
            );

            // Positions whose func_177956_o() lies outside 1..254 are skipped and still count
            // toward the 20 tries.
            if (target.func_177956_o() < 1 || target.func_177956_o() > 254) continue;

            IBlockState state = world.func_180495_p(target);
            Block block = state.func_177230_c();

            if (block == Blocks.field_150344_f) {
                world.func_175655_b(target, true);

                Block newBlock = getRandomBlock();
                world.func_175656_a(target, newBlock.func_176223_P());

                // Passes the state read before the swap, not the state of the new block.
                world.func_180498_a(null, 2001, target, Block.func_176210_f(state));

                break;
            }
        }

        // Reloaded whether or not any of the 20 tries matched.
        this.cooldown = COOLDOWN_TICKS;
    }

    private Block getRandomBlock() {
        int r = observer.func_70681_au().nextInt(5);
        // nextInt(5) gives 0..4. Case 0 and the default (4) both return field_150344_f, so it
        // comes back 2 times in 5, and each of the other three blocks comes back 1 time in 5.
        switch (r) {
            case 0: return Blocks.field_150344_f;
            case 1: return Blocks.field_150348_b;
            case 2: return Blocks.field_150346_d;
            case 3: return Blocks.field_150349_c;
            default: return Blocks.field_150344_f;
        }
    }

    @Override
    public void func_75249_e() {
        // no-op
    }

    @Override
    public void func_75251_c() {
        this.cooldown = COOLDOWN_TICKS;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }
}
