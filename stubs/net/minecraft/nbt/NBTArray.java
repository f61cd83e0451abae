// Stand-in for Minecraft's NBTTagByteArray/NBTTagIntArray/NBTTagLongArray (see README): kept so files with them load
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

class NBTArray extends NBTBase {
    private final byte id;
    private long[] values = new long[0];

    NBTArray(byte id) {
        this.id = id;
    }

    @Override
    public byte getId() {
        return id;
    }

    @Override
    public NBTBase copy() {
        NBTArray c = new NBTArray(id);
        c.values = values.clone();
        return c;
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeInt(values.length);
        for (long v : values) {
            if (id == 7) out.writeByte((int) v);
            else if (id == 11) out.writeInt((int) v);
            else out.writeLong(v);
        }
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        // Reads any declared length with no size tracking, unlike Minecraft, which counts bytes
        // read against a limit.
        values = new long[in.readInt()];
        for (int i = 0; i < values.length; i++) {
            values[i] = id == 7 ? in.readByte() : id == 11 ? in.readInt() : in.readLong();
        }
    }
}
