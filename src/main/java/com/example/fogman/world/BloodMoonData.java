/*
 * Persists one flag, isActive, for the blood moon in the world's map storage under the name
 * bloodmoon_data, and reads and writes it in NBT under the isActive tag.
 */
package com.example.fogman.world;

import net.minecraft.world.World;

public class BloodMoonData extends net.minecraft.world.storage.WorldSavedData {
    private static final String DATA_NAME = "bloodmoon_data";
    public boolean isActive = false;



    public BloodMoonData() {
        super(DATA_NAME);
    }

    public BloodMoonData(String name) {
        super(name);
    }

    @Override
    public void func_76184_a(net.minecraft.nbt.NBTTagCompound nbt) {
        // A save without the tag reads as false, so it loads as inactive.
        isActive = nbt.func_74767_n("isActive");
    }

    @Override
    public net.minecraft.nbt.NBTTagCompound func_189551_b(net.minecraft.nbt.NBTTagCompound nbt) {
        nbt.func_74757_a("isActive", isActive);
        return nbt;
    }

    public static BloodMoonData get(World world) {
        net.minecraft.world.storage.MapStorage storage = world.func_175693_T();
        // A world with no map storage yields null, so callers must handle a null result.
        if (storage == null) return null;
        
        BloodMoonData data = (BloodMoonData)storage.func_75742_a(BloodMoonData.class, DATA_NAME);
        // On first use an inactive instance is created and registered, so later lookups return
        // that same object.
        if (data == null) {
            data = new BloodMoonData();
            storage.func_75745_a(DATA_NAME, data);
        }
        return data;
    }
}
