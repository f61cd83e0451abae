/*
 * Remembers one BlockPos per dimension id. Each dimension change stores the player's func_180425_c
 * under the destination id and overwrites any earlier entry. The static map is shared by all
 * players, and getPortalPos returns null for a dimension never recorded.
 */
package com.example.fogman.handler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class PortalTracker {
    private static Map<Integer, BlockPos> lastPortalPos = new HashMap<>();

    @SubscribeEvent
    public void onPlayerChangeDim(PlayerEvent.PlayerChangedDimensionEvent event) {
        setPortalPos(event.toDim, event.player.func_180425_c());
    }

    public static void setPortalPos(int dim, BlockPos pos) {
        lastPortalPos.put(dim, pos);
    }

    public static BlockPos getPortalPos(int dim) {
        return lastPortalPos.get(dim);
    }
}
