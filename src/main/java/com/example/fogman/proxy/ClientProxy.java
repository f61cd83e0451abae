/*
 * Adds client-only setup on top of the shared proxy. preInit first runs the common preInit, which
 * creates the network channel, then binds a renderer factory to each of the three entity classes.
 * init runs the common init, then registers four client event handlers on the Forge event bus.
 */
package com.example.fogman.proxy;

import com.example.fogman.client.ClientEffectsHandler;
import com.example.fogman.client.ScreamerOverlay;
import com.example.fogman.client.ambient.AmbientSoundHandler;
import com.example.fogman.client.render.RenderFogMan;
import com.example.fogman.client.render.RenderObserver;
import com.example.fogman.client.render.RenderPhantomPlayer;
import com.example.fogman.entity.EntityPhantomPlayer;
import com.example.fogman.entity.FogManEntity;
import com.example.fogman.entity.stalker.EntityObserver;
import com.example.fogman.handler.ClientTickHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ClientProxy extends CommonProxy {



    @Override
    public void init(FMLInitializationEvent event) {
        // The shared init currently does nothing, but calling it first keeps any future common
        // setup ahead of the client handlers.
        super.init(event);
        // Each handler is a fresh instance, so any state it keeps on the instance belongs to this
        // registration alone.
        MinecraftForge.EVENT_BUS.register(new ScreamerOverlay());
        MinecraftForge.EVENT_BUS.register(new AmbientSoundHandler());
        MinecraftForge.EVENT_BUS.register(new ClientTickHandler());
        MinecraftForge.EVENT_BUS.register(new ClientEffectsHandler());
        System.out.println("[FogMan] ScreamerOverlay registered");
    }

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        System.out.println("[FogMan] ClientProxy.preInit called");
        // This must run before the renderers are registered so that CommonProxy.NETWORK exists as
        // early as possible on the client. The factory overload of registerEntityRenderingHandler
        // is meant to be called during preInit.
        super.preInit(event);

        // Регистрация entity рендереров
        RenderingRegistry.registerEntityRenderingHandler(FogManEntity.class, RenderFogMan::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityObserver.class, RenderObserver::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityPhantomPlayer.class, RenderPhantomPlayer::new);
    }
}
