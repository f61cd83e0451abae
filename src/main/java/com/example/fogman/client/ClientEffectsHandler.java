/*
 * Tints the fog dark red on the client while the blood-moon data of the loaded world is active.
 */
package com.example.fogman.client;

import com.example.fogman.world.BloodMoonData;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ClientEffectsHandler {
    @SubscribeEvent
    public void onFogColor(EntityViewRenderEvent.FogColors event) {
        Minecraft mc = Minecraft.getMinecraft();
        // No world is loaded while in menus, so the data lookup is skipped then.
        if (mc.world != null) {
            BloodMoonData data = BloodMoonData.get(mc.world);
            if (data != null && data.isActive) {
                // These values replace the colour the renderer computed for this frame, so the
                // tint lasts only as long as the flag stays set.
                event.setRed(0.6f);
                event.setGreen(0.1f);
                event.setBlue(0.1f);
            }
        }
    }
    @SubscribeEvent
    public void onEntityJoinWorld(net.minecraftforge.event.entity.EntityJoinWorldEvent event) {
        if (event.getEntity() instanceof net.minecraft.entity.player.EntityPlayer && event.getWorld().isRemote) {
            Minecraft.getMinecraft().addScheduledTask(() -> {

            });
        }
    }

}
