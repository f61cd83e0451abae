/*
 * Holds one boolean flag, isActive, as per-world saved data. The two overridden methods write the
 * flag into an NBT compound under the key "isActive" and read it back from there. get looks the
 * instance up by DATA_NAME, and the first time it creates and registers a fresh one with the flag
 * false.
 */
package com.example.fogman.handler;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;

public class BloodMoonData extends WorldSavedData {
    private static final String DATA_NAME = "bloodmoon_data";
    public boolean isActive = false;

    public BloodMoonData() { super(DATA_NAME); }
    public BloodMoonData(String name) { super(name); }

    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        isActive = nbt.func_74767_n("isActive");
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound nbt) {
        nbt.func_74757_a("isActive", isActive);
        return nbt;
    }

    public static BloodMoonData get(World world) {
        BloodMoonData data = (BloodMoonData) world.func_175693_T().func_75742_a(BloodMoonData.class, DATA_NAME);
        if (data == null) {
            data = new BloodMoonData();
            // When the lookup returns null, the new instance is passed to func_75745_a under the
            // same DATA_NAME before it is returned, so get never returns null.
            world.func_175693_T().func_75745_a(DATA_NAME, data);
        }
        return data;
    }
}
