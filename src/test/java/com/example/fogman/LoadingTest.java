/*
 * Starts a default game and checks that the mod's registrations took effect. These are three
 * entity keys, the haunted world type, dimensions 12 and 13, the dimensionId in
 * run/config/fogman.cfg, four sound events, the network channel, render factories for the three
 * entities, and the event listener classes. It ends by running /dimensiontp with no argument and
 * expecting its error text.
 */
package com.example.fogman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fogman.entity.EntityPhantomPlayer;
import com.example.fogman.entity.FogManEntity;
import com.example.fogman.entity.stalker.EntityObserver;
import com.example.fogman.proxy.CommonProxy;
import com.example.fogman.sounds.ModSounds;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldType;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest {

    @Test
    void theModRegistersWhatItNeeds() throws Throwable {
        Game.start();

        // Each entity is built in the player's world only so that its class can be looked up in
        // EntityList.
        assertEquals("fogman:fogman", EntityList.getKey(new FogManEntity(Game.main.player.field_70170_p)));
        assertEquals("fogman:observer", EntityList.getKey(new EntityObserver(Game.main.player.field_70170_p)));
        assertEquals("fogman:phantom_player", EntityList.getKey(new EntityPhantomPlayer(Game.main.player.field_70170_p)));
        assertNotNull(WorldType.byName("haunted"));
        assertTrue(DimensionManager.isDimensionRegistered(12));
        assertTrue(DimensionManager.isDimensionRegistered(13));

        Properties config = new Properties();
        try (FileInputStream in = new FileInputStream(new File("run/config/fogman.cfg"))) {
            config.load(in);
        }
        // Properties.load reads the file as key and value pairs, so the stored value must be the
        // text 13, one of the two dimensions checked above.
        assertEquals("13", config.getProperty("dimensionId"));

        for (String sound : new String[] {"screamer", "random_whisper", "ona", "pisya"}) {
            assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("fogman", sound)), sound);
        }
        assertNotNull(ModSounds.SCREAMER);
        assertNotNull(CommonProxy.NETWORK);

        // handlers() is called a second time for the failure message, so a failing run prints
        // every listener class name found.
        assertTrue(handlers().containsAll(java.util.Arrays.asList("WorldTickHandler", "DeathHandler", "SoundHandler",
                "PortalTracker", "RandomItemDropHandler", "PhantomPlayerHandler", "SpawnHandler", "BlockBreakHandler",
                "ModSounds", "ScreamerOverlay", "AmbientSoundHandler", "ClientTickHandler", "ClientEffectsHandler")), handlers().toString());
        assertNotNull(RenderingRegistry.getFactory(FogManEntity.class));
        assertNotNull(RenderingRegistry.getFactory(EntityObserver.class));
        assertNotNull(RenderingRegistry.getFactory(EntityPhantomPlayer.class));

        String out = Game.run("/dimensiontp");
        assertTrue(out.contains("Need dimension id"), out);
    }

    /**
     * Reads the bus's private listeners field, then each listener's private method field. Each
     * entry maps to the simple name of the class that declares the handler method, with duplicates
     * removed. A missing field on the bus throws directly, while one on a listener surfaces as
     * IllegalStateException from inside the stream.
     */
    private static List<String> handlers() throws Exception {
        Field field = MinecraftForge.EVENT_BUS.getClass().getDeclaredField("listeners");
        field.setAccessible(true);
        return ((List<?>) field.get(MinecraftForge.EVENT_BUS)).stream().map(l -> {
            try {
                Field method = l.getClass().getDeclaredField("method");
                method.setAccessible(true);
                return ((java.lang.reflect.Method) method.get(l)).getDeclaringClass().getSimpleName();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }).distinct().collect(Collectors.toList());
    }
}
