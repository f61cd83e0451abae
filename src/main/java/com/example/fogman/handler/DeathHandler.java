/*
 * Reacts when a player dies and the source's func_76346_g is a FogManEntity. It sends that player
 * a PacketScreamer over CommonProxy.NETWORK and calls func_70106_y on the mob unless its
 * field_70128_L is already set. When field_72995_K is false and the configured dimension is
 * registered, it queues a move into FogManConfig.dimensionId 500 ms later, unless the player is
 * already there. It then posts a chat line.
 */
package com.example.fogman.handler;

import com.example.fogman.config.FogManConfig;
import com.example.fogman.entity.FogManEntity;
import com.example.fogman.network.PacketScreamer;
import com.example.fogman.proxy.CommonProxy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class DeathHandler {
    /**
     * One shared thread for every delayed teleport; it only hands each teleport to the server
     * thread, and as a daemon it keeps no process alive once the server has stopped.
     */
    private static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1, task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });

    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof EntityPlayer)) return;
        if (event.getSource() == null) return;
        if (!(event.getSource().func_76346_g() instanceof FogManEntity)) return;

        EntityPlayer player = (EntityPlayer) event.getEntity();
        FogManEntity mob = (FogManEntity) event.getSource().func_76346_g();

        System.out.println("[FogMan] Player died, sending screamer packet");
        if (CommonProxy.NETWORK != null) {
            // Precondition: the dying player must be an EntityPlayerMP here, because the cast has
            // no guard.
            CommonProxy.NETWORK.sendTo(new PacketScreamer(), (EntityPlayerMP) player);
            System.out.println("[FogMan] Screamer packet sent");
        } else {
            System.out.println("[FogMan] NETWORK is null!");
        }

        if (!mob.field_70128_L) mob.func_70106_y();

        // Both conditions must hold for a teleport to be considered. If either one fails, the else
        // branch logs and nothing is scheduled.
        if (!player.field_70170_p.field_72995_K && DimensionManager.isDimensionRegistered(FogManConfig.dimensionId)) {
            int currentDim = player.field_71093_bK;
            if (currentDim != FogManConfig.dimensionId) {
                System.out.println("[FogMan] Teleporting player to dimension " + FogManConfig.dimensionId + " in 500ms");
                // Runs 500 ms later on the server thread, not in the death event.
                scheduler.schedule(() -> player.func_184102_h().func_152344_a(() -> {
                    // The anonymous ITeleporter passes the player's own coordinates, the given yaw
                    // and a pitch of 0 to func_70012_b. Placement therefore reuses the position
                    // the player had before the move.
                    player.changeDimension(FogManConfig.dimensionId, new ITeleporter() {
                        @Override
                        public void placeEntity(World world, Entity entity, float yaw) {
                            entity.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, yaw, 0);
                        }
                    });
                    // This runs inside the same server-thread task, right after changeDimension
                    // returns, and is given the player's coordinates with true.
                    player.func_180473_a(new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v), true);
                    player.func_145747_a(new TextComponentString("§cВы попали в мир из досок... обратного пути нет."));
                }), 500, TimeUnit.MILLISECONDS);
            }
        } else {
            System.out.println("[FogMan] Dimension " + FogManConfig.dimensionId + " not registered, skipping teleport");
        }
        // This line is sent even when no teleport was scheduled, for example when the player is
        // already in the target dimension.
        if (!player.field_70170_p.field_72995_K) {
            player.func_145747_a(new TextComponentString("§cЧигур из тумана исчез... "));
        }
    }
}
