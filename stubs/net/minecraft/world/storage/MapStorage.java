// Stand-in for Minecraft's MapStorage (see README): saved data by name, shared by all dimensions
package net.minecraft.world.storage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class MapStorage {
    private final Map<String, WorldSavedData> loaded = new ConcurrentHashMap<String, WorldSavedData>();
    private final Map<String, NBTTagCompound> saved = new ConcurrentHashMap<String, NBTTagCompound>();

    // loads saved data into a new instance made by its (String) constructor; null when there is none
    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> clazz, String name) {
        WorldSavedData data = loaded.get(name);
        if (data != null) return data;
        NBTTagCompound tag = saved.get(name);
        if (tag == null) return null;
        try {
            data = clazz.getConstructor(String.class).newInstance(name);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not load saved data " + name, e);
        }
        data.func_76184_a(tag.func_74775_l("data"));
        loaded.put(name, data);
        return data;
    }

    public void func_75745_a(String name, WorldSavedData data) {
        loaded.put(name, data);
    }

    // as saving and reopening the world: every loaded data marked dirty goes to NBT bytes (others keep what was
    // saved before, if anything) and is read back on next use
    public void reload() {
        for (Map.Entry<String, WorldSavedData> e : loaded.entrySet()) {
            if (!e.getValue().isDirty()) continue;
            NBTTagCompound root = new NBTTagCompound();
            root.func_74782_a("data", e.getValue().func_189551_b(new NBTTagCompound()));
            saved.put(e.getKey(), roundTrip(root));
            e.getValue().setDirty(false);
        }
        loaded.clear();
    }

    // writes a tag as a compressed NBT file would be written, and reads it back
    public static NBTTagCompound roundTrip(NBTTagCompound tag) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CompressedStreamTools.func_74799_a(tag, out);
            return CompressedStreamTools.func_74796_a(new ByteArrayInputStream(out.toByteArray()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
