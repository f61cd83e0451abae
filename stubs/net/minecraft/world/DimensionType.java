// Stand-in for Minecraft's DimensionType (see README): a registered kind of dimension and its WorldProvider class
package net.minecraft.world;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DimensionType {
    private static final List<DimensionType> TYPES = new CopyOnWriteArrayList<DimensionType>();
    public static final DimensionType OVERWORLD = register("overworld", "", 0, WorldProviderSurface.class, true);

    private final String name;
    private final int id;
    private final Class<? extends WorldProvider> providerClass;

    private DimensionType(String name, int id, Class<? extends WorldProvider> providerClass) {
        this.name = name;
        this.id = id;
        this.providerClass = providerClass;
    }

    // the suffix (save folder) and keepLoaded do not matter here
    public static DimensionType register(String name, String suffix, int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        DimensionType type = new DimensionType(name, id, provider);
        TYPES.add(type);
        return type;
    }

    // the first type registered with that id
    public static DimensionType func_186069_a(int id) {
        for (DimensionType t : TYPES) {
            if (t.id == id) return t;
        }
        throw new IllegalArgumentException("Invalid dimension id " + id);
    }

    public WorldProvider createDimension() {
        try {
            return providerClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // A RuntimeException here, where Minecraft throws an Error, which a catch of Exception
            // does not stop.
            throw new RuntimeException("Could not create the provider of dimension type " + name, e);
        }
    }
}
