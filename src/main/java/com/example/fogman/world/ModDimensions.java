/*
 * Registers the plank dimension type with id 12 and the provider DimensionPlankWorld, then binds
 * id 12 to that type. PLANK_WORLD stays null until registerDimensions has run.
 */
package com.example.fogman.world;

import net.minecraft.world.DimensionType;
import net.minecraftforge.common.DimensionManager;

public class ModDimensions {
    public static DimensionType PLANK_WORLD;

    public static void registerDimensions() {
        PLANK_WORLD = DimensionType.register(
            "PlankWorld",
            "_plankworld",
            12,
            DimensionPlankWorld.class,
            false // keepLoaded: false = nicht dauerhaft im Speicher
        );
        DimensionManager.registerDimension(12, PLANK_WORLD);
    }
}
