// Stand-in for Minecraft's BlockSign (see README): a sign, which keeps its text in a tile entity
package net.minecraft.block;

import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySign;

public class BlockSign extends Block {
    public BlockSign(String name) {
        super(name, false, 1.0F);
    }

    @Override
    public boolean hasTileEntity() {
        return true;
    }

    @Override
    public TileEntity createTileEntity() {
        return new TileEntitySign();
    }

    @Override
    public Item getItemDropped() {
        return Item.getByNameOrId("sign");
    }
}
