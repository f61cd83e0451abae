// Stand-in for Forge's EntityRegistry (see README): mod entity names and biome spawn entries
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class EntityRegistry {
    // The network id a client spawns a mod's entity by: one class per id and mod.
    private static final Map<String, Class<? extends Entity>> NETWORK_IDS = new HashMap<>();

    /**
     * Ignores entityName, mod, trackingRange, updateFrequency and sendsVelocityUpdates, which
     * Forge uses to track and name the entity.
     */
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName,
                                         int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        Class<? extends Entity> old = NETWORK_IDS.put(registryName.getResourceDomain() + "#" + id, entityClass);
        if (old != null && old != entityClass) {
            throw new IllegalArgumentException("Network id " + id + " of " + registryName + " is already held by " + old.getName());
        }
        EntityList.register(registryName, entityClass);
    }

    public static void addSpawn(Class<? extends EntityLiving> entityClass, int weightedProb, int min, int max,
                                EnumCreatureType typeOfCreature, Biome... biomes) {
        // Always appends a new entry; Forge updates an existing entry for the same class instead.
        for (Biome biome : biomes) {
            biome.func_76747_a(typeOfCreature).add(new Biome.SpawnListEntry(entityClass, weightedProb, min, max));
        }
    }
}
