// Stand-in for Minecraft's NBTTagCompound (see README): named tags, with typed getters and setters
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

    @Override
    public byte getId() {
        return 10;
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public void func_74782_a(String key, NBTBase tag) {
        tags.put(key, tag);
    }

    private NBTPrimitive number(String key) {
        NBTBase t = tags.get(key);
        return t instanceof NBTPrimitive ? (NBTPrimitive) t : new NBTPrimitive((byte) 1, 0);
    }

    public void func_74774_a(String key, byte v) {
        tags.put(key, new NBTPrimitive((byte) 1, v));
    }

    public byte func_74771_c(String key) {
        return number(key).getByte();
    }

    public void func_74757_a(String key, boolean v) {
        func_74774_a(key, (byte) (v ? 1 : 0));
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public void func_74768_a(String key, int v) {
        tags.put(key, new NBTPrimitive((byte) 3, v));
    }

    public int func_74762_e(String key) {
        return number(key).getInt();
    }

    public void func_74772_a(String key, long v) {
        tags.put(key, new NBTPrimitive((byte) 4, v));
    }

    public long func_74763_f(String key) {
        return number(key).getLong();
    }

    public void func_74776_a(String key, float v) {
        tags.put(key, new NBTPrimitive((byte) 5, v));
    }

    public float func_74760_g(String key) {
        return number(key).getFloat();
    }

    public float getFloat(String key) {
        return func_74760_g(key);
    }

    public void func_74780_a(String key, double v) {
        tags.put(key, new NBTPrimitive((byte) 6, v));
    }

    public double func_74769_h(String key) {
        return number(key).getDouble();
    }

    public double getDouble(String key) {
        return func_74769_h(key);
    }

    public void func_74778_a(String key, String v) {
        tags.put(key, new NBTTagString(v));
    }

    public String func_74779_i(String key) {
        NBTBase t = tags.get(key);
        return t instanceof NBTTagString ? ((NBTTagString) t).getString() : "";
    }

    public String getString(String key) {
        return func_74779_i(key);
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase t = tags.get(key);
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }

    // the list under key if its elements have the given type (an empty list fits any type)
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase t = tags.get(key);
        if (t instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) t;
            if (list.func_74745_c() == 0 || list.getTagType() == type) return list;
        }
        return new NBTTagList();
    }

    @Override
    public NBTTagCompound copy() {
        NBTTagCompound c = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) c.tags.put(e.getKey(), e.getValue().copy());
        return c;
    }

    @Override
    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        // Nesting too deep throws IOException here. The game throws a RuntimeException for depth
        // over 512 and also caps the total size read, which this stub does not.
        if (depth > 512) throw new IOException("NBT nested too deep");
        tags.clear();
        for (byte id = in.readByte(); id != 0; id = in.readByte()) {
            String key = in.readUTF();
            NBTBase t = create(id);
            t.read(in, depth + 1);
            tags.put(key, t);
        }
    }
}
