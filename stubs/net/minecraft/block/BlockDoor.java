// Stand-in for Minecraft's BlockDoor (see README): one half of a door, open or closed
package net.minecraft.block;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.util.EnumFacing;

public class BlockDoor extends Block {
    public enum EnumDoorHalf { UPPER, LOWER }

    public static final PropertyDirection field_176520_a = new PropertyDirection("facing");
    public static final PropertyBool field_176519_b = new PropertyBool("open");
    public static final PropertyEnum<EnumDoorHalf> field_176523_O =
            new PropertyEnum<EnumDoorHalf>("half", EnumDoorHalf.UPPER, EnumDoorHalf.LOWER);

    public BlockDoor(String name) {
        super(name, false, 3.0F);
        // This state has no hinge or powered property, unlike Minecraft's door, so setting either
        // one throws here.
        setDefaultState(field_176520_a, EnumFacing.NORTH, field_176519_b, false, field_176523_O, EnumDoorHalf.LOWER);
    }
}
