// Stand-in for Minecraft's BlockLog (see README): a wood log
package net.minecraft.block;

public class BlockLog extends Block {
    public BlockLog(String name) {
        super(name, true, 2.0F);
    }
}
