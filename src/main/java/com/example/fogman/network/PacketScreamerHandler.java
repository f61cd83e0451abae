/*
 * Handles the empty screamer message. On the client side it logs receipt and queues
 * ScreamerOverlay.triggerScreamer on the Minecraft client thread. On any other side it does
 * nothing.
 */
package com.example.fogman.network;

import com.example.fogman.client.ScreamerOverlay;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketScreamerHandler implements IMessageHandler<PacketScreamer, IMessage> {
    @Override
    public IMessage onMessage(PacketScreamer message, MessageContext ctx) {
        // CommonProxy registers this message for Side.CLIENT only, so this check passes whenever
        // the registration is used as written.
        if (ctx.side == Side.CLIENT) {
            // выполняем на клиентском потоке Minecraft
            System.out.println("[FogMan] Screamer packet received on client");
            Minecraft.func_71410_x().func_152344_a(() -> {
                ScreamerOverlay.triggerScreamer();
            });
        }
        // Returning null means no reply message is sent back.
        return null;
    }
}
