// Stand-in for Minecraft's BlockTNT (see README): TNT with its "explode" property
package net.minecraft.block;

import net.minecraft.block.properties.PropertyBool;

public class BlockTNT extends Block {
    public static final PropertyBool field_176246_a = new PropertyBool("explode");

    public BlockTNT(String name) {
        super(name, true, 0.0F);
        setDefaultState(field_176246_a, false);
    }
}
