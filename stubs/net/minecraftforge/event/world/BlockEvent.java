// Stand-in for Forge's BlockEvent (see README): block events; BreakEvent is posted before a player breaks a block
package net.minecraftforge.event.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {
    private final World world;
    private final BlockPos pos;

    /**
     * The state argument is dropped; Forge keeps it behind getState.
     */
    public BlockEvent(World world, BlockPos pos, IBlockState state) {
        this.world = world;
        this.pos = pos;
    }

    public World getWorld() { return world; }

    public BlockPos getPos() { return pos; }

    /**
     * Lacks Forge's experience-to-drop getter and setter.
     */
    public static class BreakEvent extends BlockEvent {
        private final EntityPlayer player;

        public BreakEvent(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
            super(world, pos, state);
            this.player = player;
        }

        @Override
        public boolean isCancelable() { return true; }

        public EntityPlayer getPlayer() { return player; }
    }
}
