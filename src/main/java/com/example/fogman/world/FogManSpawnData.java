/*
 * Keeps spawn bookkeeping for the fog man as world saved data named FogManSpawnData, holding
 * lastSpawnDay and lastObserverSpawn. Each setter marks the data dirty so storage writes it on the
 * next save. The NBT methods carry lastSpawnDay under the LastSpawnDay tag.
 */
package com.example.fogman.world;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;

public class FogManSpawnData extends WorldSavedData {
    private static final String DATA_NAME = "FogManSpawnData";
    /**
     * A save without the tag reads back as 0, the same as a fresh instance.
     */
    private long lastSpawnDay = 0; // Tag des letzten Spawns

    private long lastObserverSpawn = 0;

    public long getLastObserverSpawn() {
        return lastObserverSpawn;
    }

    public void setLastObserverSpawn(long time) {
        this.lastObserverSpawn = time;
        this.func_76185_a();
    }

    public FogManSpawnData() {
        super(DATA_NAME);
    }

    public FogManSpawnData(String name) {
        super(name);
    }

    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        lastSpawnDay = nbt.func_74763_f("LastSpawnDay");
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound compound) {
        compound.func_74772_a("LastSpawnDay", lastSpawnDay);
        return compound;
    }

    public static FogManSpawnData get(World world) {
        // If an instance is already loaded it is returned; otherwise a new one is registered, so
        // later calls in the same session get that object.
        FogManSpawnData data = (FogManSpawnData)world.func_72943_a(FogManSpawnData.class, DATA_NAME);
        if (data == null) {
            data = new FogManSpawnData();
            world.func_72823_a(DATA_NAME, data);
        }
        return data;
    }

    public long getLastSpawnDay() {
        return lastSpawnDay;
    }

    public void setLastSpawnDay(long day) {
        this.lastSpawnDay = day;
        this.func_76185_a();
    }
}
