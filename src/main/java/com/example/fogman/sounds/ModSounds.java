/*
 * Creates the mod's sound events when the class loads, each under the "fogman" domain with the
 * same location used as its registry name. The annotation subscribes the class to the Forge event
 * bus, so the static registerSounds handler is called when the sound registry fires without any
 * manual registration. That handler adds every field to the registry.
 */
package com.example.fogman.sounds;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(modid = "fogman")
public class ModSounds {


    /**
     * Static initialisers create each sound event before registerSounds can run. The handler
     * therefore reads fields that are already built.
     */
    public static SoundEvent RANDOM_WHISPER = createSoundEvent("random_whisper");
    public static SoundEvent FOOTSTEP = createSoundEvent("footstep");
    public static SoundEvent DISTANT_GROWL = createSoundEvent("distant_growl");
    public static final SoundEvent SCREAMER = createSoundEvent("screamer");
    public static SoundEvent ANUS = createSoundEvent("anus");
    public static SoundEvent SPERMA = createSoundEvent("sperma");
    public static SoundEvent ZOVIK = createSoundEvent("zovik");
    public static SoundEvent HUY = createSoundEvent("huy");
    public static SoundEvent LOL = createSoundEvent("lol");
    public static SoundEvent ONA = createSoundEvent("ona");
    public static SoundEvent SOS = createSoundEvent("sos");
    public static SoundEvent ARTIK = createSoundEvent("artik");
    public static SoundEvent REYNALDOOO = createSoundEvent("reynaldooo");
    public static SoundEvent FAOM = createSoundEvent("faom");
    public static SoundEvent HEAD = createSoundEvent("head");
    public static SoundEvent PISYA = createSoundEvent("pisya");


    /**
     * For example, name "footstep" becomes location fogman:footstep. That value is both the
     * sound's id and its registry name, and setRegistryName returns the same event so it can be
     * returned directly.
     */
    private static SoundEvent createSoundEvent(String name) {
        ResourceLocation location = new ResourceLocation("fogman", name);
        return new SoundEvent(location).setRegistryName(location);
    }

    @SubscribeEvent
    public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
        IForgeRegistry<SoundEvent> registry = event.getRegistry();

        // Only the fields listed here reach the registry. A new sound field also needs its own
        // register call.
        registry.register(RANDOM_WHISPER);
        registry.register(FOOTSTEP);
        registry.register(DISTANT_GROWL);
        registry.register(SCREAMER);
        registry.register(ANUS);
        registry.register(SPERMA);
        registry.register(ZOVIK);
        registry.register(HUY);
        registry.register(LOL);
        registry.register(ONA);
        registry.register(SOS);
        registry.register(ARTIK);
        registry.register(REYNALDOOO);
        registry.register(FAOM);
        registry.register(HEAD);
        registry.register(PISYA);
        // Only the screamer's name is logged, for example "fogman:screamer", even though all
        // sixteen sounds were registered above.
        System.out.println("[FogMan] Registered sound: " + SCREAMER.getRegistryName());
    }
}
