// Stand-in for Minecraft's BlockWallSign (see README): a sign on a wall, facing away from it
package net.minecraft.block;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.util.EnumFacing;

public class BlockWallSign extends BlockSign {
    public static final PropertyDirection field_176412_a = new PropertyDirection("facing");

    public BlockWallSign(String name) {
        super(name);
        setDefaultState(field_176412_a, EnumFacing.NORTH);
    }
}
