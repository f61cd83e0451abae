/*
 * When a sound plays at a player entity and field_72995_K is false, each FogManEntity in the
 * player's box grown by 256 that is not aggro gets setInvestigatePosition. It receives the
 * player's position and the text of the sound's func_187503_a.
 */
package com.example.fogman.handler;

import com.example.fogman.entity.FogManEntity;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class SoundHandler {
    @SubscribeEvent
    public void onSound(PlaySoundAtEntityEvent event) {
        if (!(event.getEntity() instanceof EntityPlayer)) return;
        if (event.getEntity().field_70170_p.field_72995_K) return;

        EntityPlayer player = (EntityPlayer) event.getEntity();
        // Находим всех фогманов поблизости и даём им "подозрение"
        List<FogManEntity> mobs = player.field_70170_p.func_72872_a(FogManEntity.class, player.func_174813_aQ().func_186662_g(256));
        // Aggro mobs are left unchanged, and every other mob in range receives the same position
        // and sound text.
        for (FogManEntity mob : mobs) {
            if (!mob.isAggro()) {
                mob.setInvestigatePosition(player.func_180425_c(), event.getSound().func_187503_a().toString());
            }
        }
    }
}
