/*
 * Runs once per client tick, in the END phase, and only when field_71439_g and field_71441_e are
 * both set. It finds the single FogManEntity nearest the player within 64 blocks. If that mob
 * reports isAggro, it makes three separate random rolls: a chat line at 1 in 200, a sound at 1 in
 * 300, and an EntityFakeFogMan placed near the player at 1 in 400.
 */
package com.example.fogman.handler;

import com.example.fogman.client.hallucination.EntityFakeFogMan;
import com.example.fogman.entity.FogManEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ClientTickHandler {
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        EntityPlayer player = mc.field_71439_g;
        // Найти ближайшего FogManEntity
        FogManEntity nearestAggro = null;
        // Starting at 64 ignores mobs that sit in the search box but are 64 or more away. Only the
        // closest mob's aggro state counts, so a nearer calm mob hides an aggro one farther out.
        double minDist = 64;
        for (FogManEntity mob : mc.field_71441_e.func_72872_a(FogManEntity.class, player.func_174813_aQ().func_186662_g(64))) {
            double dist = mob.func_70032_d(player);
            if (dist < minDist) { minDist = dist; nearestAggro = mob; }
        }
        if (nearestAggro != null && nearestAggro.isAggro()) {
            // Галлюцинации
            if (mc.field_71441_e.field_73012_v.nextInt(200) == 0) {
                player.func_145747_a(new TextComponentString( "§oТы чувствуешь чей-то взгляд..."));
            }
            // Each roll is independent, so in one tick none, some or all of the effects can fire.
            // At 20 ticks per second, a 1-in-300 roll averages one sound every 15 seconds of
            // aggro.
            if (mc.field_71441_e.field_73012_v.nextInt(300) == 0) {
                player.func_184185_a(SoundEvents.field_187730_dW, 0.3f, 1.0f);
            }
            // Поддельные фоги
            if (mc.field_71441_e.field_73012_v.nextInt(400) == 0) {
                EntityFakeFogMan fake = new EntityFakeFogMan(mc.field_71441_e);
                // спавн рядом с игроком
                double angle = mc.field_71441_e.field_73012_v.nextDouble() * 2 * Math.PI;
                // The fake lands on a ring 8 to 16 blocks from the player at a random angle, with
                // y shifted by -1, 0 or +1. Example: angle 0 and dist 12 put it 12 blocks along +x
                // from the player's coordinates.
                double dist = 8 + mc.field_71441_e.field_73012_v.nextDouble() * 8;
                double x = player.field_70165_t + Math.cos(angle) * dist;
                double z = player.field_70161_v + Math.sin(angle) * dist;
                double y = player.field_70163_u + mc.field_71441_e.field_73012_v.nextInt(3) - 1;
                fake.func_70107_b(x, y, z);
                mc.field_71441_e.func_72838_d(fake);
            }
        }
    }
}
