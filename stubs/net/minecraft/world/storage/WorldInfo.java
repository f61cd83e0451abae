// Stand-in for Minecraft's WorldInfo (see README): seed, world type, time and spawn of a save
package net.minecraft.world.storage;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldType;

public class WorldInfo {
    private final long seed;
    private final WorldType terrainType;
    private volatile long worldTime, totalTime;
    private volatile BlockPos spawn;

    public WorldInfo(long seed, WorldType terrainType) {
        this.seed = seed;
        this.terrainType = terrainType;
    }

    public long getSeed() {
        return seed;
    }

    public WorldType getTerrainType() {
        return terrainType;
    }

    /**
     * This is fixed to an empty string. The game returns the options stored with the save.
     */
    public String getGeneratorOptions() {
        return "";
    }

    /**
     * This is always true. The game returns the save's map-features flag.
     */
    public boolean func_76089_r() {
        return true;
    }

    public long getWorldTime() {
        return worldTime;
    }

    public void setWorldTime(long time) {
        worldTime = time;
    }

    public long getWorldTotalTime() {
        return totalTime;
    }

    public void setWorldTotalTime(long time) {
        totalTime = time;
    }

    public BlockPos getSpawn() {
        return spawn;
    }

    public void setSpawn(BlockPos pos) {
        spawn = pos;
    }
}
