// Stand-in for Minecraft's NBTBase (see README): one tag of the binary NBT format
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    public abstract byte getId();

    public abstract NBTBase copy();

    abstract void write(DataOutput out) throws IOException;

    abstract void read(DataInput in, int depth) throws IOException;

    // an empty tag for a type id: 1-6 numbers, 7/11/12 arrays, 8 string, 9 list, 10 compound
    static NBTBase create(byte id) throws IOException {
        if (id >= 1 && id <= 6) return new NBTPrimitive(id, 0);
        if (id == 7 || id == 11 || id == 12) return new NBTArray(id);
        if (id == 8) return new NBTTagString("");
        if (id == 9) return new NBTTagList();
        if (id == 10) return new NBTTagCompound();
        // Type 0 throws here; the game makes an end tag.
        throw new IOException("Unknown NBT tag type " + id);
    }
}
