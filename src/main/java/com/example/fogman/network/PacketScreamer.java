package com.example.fogman.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Carries no payload. Receiving it is the whole signal.
 */
public class PacketScreamer implements IMessage {
    /**
     * SimpleNetworkWrapper builds messages reflectively with this constructor.
     */
    public PacketScreamer() {} // обязателен пустой конструктор

    @Override
    public void fromBytes(ByteBuf buf) {
        // пакет пустой — ничего не читаем
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // пакет пустой — ничего не пишем
    }
}
