/*
 * Registered statically through @Mod.EventBusSubscriber. In the dimension whose id equals
 * FogManConfig.dimensionId, it denies every CheckSpawn unless the entity is an EntityObserver.
 * Other dimensions, and observers in that one, keep their result untouched.
 */
package com.example.fogman.handler;

import com.example.fogman.config.FogManConfig;
import com.example.fogman.entity.stalker.EntityObserver;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class SpawnHandler {
    @SubscribeEvent
    public static void onCheckSpawn(LivingSpawnEvent.CheckSpawn event) {
        World world = event.getWorld();
        if (world.field_73011_w.getDimension() == FogManConfig.dimensionId) {
            // Precondition: every entity checked in that dimension is an EntityLiving, because the
            // cast has no guard.
            EntityLiving entity = (EntityLiving) event.getEntityLiving();
            if (!(entity instanceof EntityObserver)) {
                // Отменяем спавн для всех, кроме наблюдателя
                event.setResult(Event.Result.DENY);
            }
        }
    }
}
