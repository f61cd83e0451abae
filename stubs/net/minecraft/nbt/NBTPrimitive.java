// Stand-in for Minecraft's NBTPrimitive and its byte/short/int/long/float/double tags (see README)
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTPrimitive extends NBTBase {
    private final byte id;
    private Number value;

    NBTPrimitive(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public byte getId() {
        return id;
    }

    @Override
    public NBTBase copy() {
        return new NBTPrimitive(id, value);
    }

    @Override
    void write(DataOutput out) throws IOException {
        switch (id) {
            case 1: out.writeByte(value.byteValue()); break;
            case 2: out.writeShort(value.shortValue()); break;
            case 3: out.writeInt(value.intValue()); break;
            case 4: out.writeLong(value.longValue()); break;
            case 5: out.writeFloat(value.floatValue()); break;
            default: out.writeDouble(value.doubleValue());
        }
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        switch (id) {
            case 1: value = in.readByte(); break;
            case 2: value = in.readShort(); break;
            case 3: value = in.readInt(); break;
            case 4: value = in.readLong(); break;
            case 5: value = in.readFloat(); break;
            default: value = in.readDouble();
        }
    }

    public byte getByte() {
        return value.byteValue();
    }

    /**
     * Truncates float and double values toward zero, so -1.5 gives -1, while Minecraft floors them
     * and gives -2.
     */
    public int getInt() {
        return value.intValue();
    }

    public long getLong() {
        return value.longValue();
    }

    public float getFloat() {
        return value.floatValue();
    }

    public double getDouble() {
        return value.doubleValue();
    }
}
