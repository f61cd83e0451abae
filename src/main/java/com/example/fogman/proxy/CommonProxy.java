/*
 * Holds setup shared by client and server. preInit creates the mod's network channel, stores it in
 * the static NETWORK field and registers the screamer message. init and postInit are empty hooks
 * that ClientProxy overrides or inherits.
 */
package com.example.fogman.proxy;

import com.example.fogman.network.PacketScreamer;
import com.example.fogman.network.PacketScreamerHandler;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class CommonProxy {
    /**
     * NETWORK stays null until preInit has run, so any code that sends messages must run after
     * that.
     */
    public static SimpleNetworkWrapper NETWORK;


    public void preInit(FMLPreInitializationEvent event) {
        System.out.println("[FogMan] CommonProxy.preInit called");

        // Both sides must create the channel with the same name for messages to reach the other
        // end.
        NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel("fogman_channel");
        // Регистрируем сообщение, которое отправляет сервер клиенту
        NETWORK.registerMessage(PacketScreamerHandler.class, PacketScreamer.class, 0, Side.CLIENT);
        System.out.println("[FogMan] Network channel registered");
    }
    public void init(FMLInitializationEvent event) {
        // Тут можно зарегистрировать рецепты, события и т.п. — общие для клиента и сервера
    }

    public void postInit(FMLPostInitializationEvent event) {
        // Пост-инициализация для сервера и клиента
    }
}
