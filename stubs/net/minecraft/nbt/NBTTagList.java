// Stand-in for Minecraft's NBTTagList (see README): a list of tags of one type
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<NBTBase>();
    private byte tagType = 0;

    @Override
    public byte getId() {
        return 9;
    }

    public int getTagType() {
        return tagType;
    }

    // a tag of another type than the list's is ignored, as in the game
    public void func_74742_a(NBTBase tag) {
        if (tagType == 0) tagType = tag.getId();
        if (tag.getId() == tagType) tags.add(tag);
    }

    public int func_74745_c() {
        return tags.size();
    }

    public NBTBase get(int i) {
        return tags.get(i);
    }

    public NBTTagCompound func_150305_b(int i) {
        // A negative index throws here, while the game gives an empty compound for any index out
        // of range.
        return i < tags.size() && tagType == 10 ? (NBTTagCompound) tags.get(i) : new NBTTagCompound();
    }

    public int getIntAt(int i) {
        // Any numeric tag is converted here, while the game returns 0 unless the element is an int
        // tag.
        return i < tags.size() && tags.get(i) instanceof NBTPrimitive ? ((NBTPrimitive) tags.get(i)).getInt() : 0;
    }

    public double getDoubleAt(int i) {
        return i < tags.size() && tags.get(i) instanceof NBTPrimitive ? ((NBTPrimitive) tags.get(i)).getDouble() : 0;
    }

    @Override
    public NBTBase copy() {
        NBTTagList c = new NBTTagList();
        for (NBTBase t : tags) c.func_74742_a(t.copy());
        return c;
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeByte(tags.isEmpty() ? 0 : tagType);
        out.writeInt(tags.size());
        for (NBTBase t : tags) t.write(out);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("NBT nested too deep");
        byte type = in.readByte();
        int n = in.readInt();
        tags.clear();
        tagType = 0;
        for (int i = 0; i < n; i++) {
            NBTBase t = create(type);
            t.read(in, depth + 1);
            func_74742_a(t);
        }
    }
}
