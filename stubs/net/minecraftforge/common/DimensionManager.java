// Stand-in for Forge's DimensionManager (see README): which DimensionType each dimension id has, and its world
package net.minecraftforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;

public class DimensionManager {
    private static final Map<Integer, DimensionType> DIMENSIONS = new ConcurrentHashMap<Integer, DimensionType>();
    private static volatile MinecraftServer server;

    static {
        // Only the overworld is registered at start. Forge also registers ids -1 and 1.
        DIMENSIONS.put(0, DimensionType.OVERWORLD);
    }

    public static void registerDimension(int id, DimensionType type) {
        if (DIMENSIONS.containsKey(id)) {
            throw new IllegalArgumentException("Failed to register dimension for id " + id + ", One is already registered");
        }
        DIMENSIONS.put(id, type);
    }

    public static boolean isDimensionRegistered(int id) {
        return DIMENSIONS.containsKey(id);
    }

    public static DimensionType getProviderType(int id) {
        DimensionType type = DIMENSIONS.get(id);
        if (type == null) throw new IllegalArgumentException("Could not get provider type for dimension " + id + ", does not exist");
        return type;
    }

    // a new provider of the dimension's type, with its dimension set
    public static WorldProvider createProviderFor(int id) {
        WorldProvider provider = getProviderType(id).createDimension();
        provider.setDimension(id);
        return provider;
    }

    // the running server's world of that dimension, or null when it is not loaded
    public static WorldServer getWorld(int id) {
        MinecraftServer s = server;
        return s == null ? null : s.getWorldIfLoaded(id);
    }

    public static void setServer(MinecraftServer running) {
        server = running;
    }
}
