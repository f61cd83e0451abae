// Stand-in for Minecraft's TileEntity (see README): extra data kept for one block
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntity {
    public void func_145839_a(NBTTagCompound tag) {
    }

    /**
     * Writes nothing; Minecraft adds the id and position.
     */
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        return tag;
    }

    public void func_70296_d() {
    }
}
