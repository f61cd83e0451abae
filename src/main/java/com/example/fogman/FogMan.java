/*
 * Mod entry point that Forge drives through preInit, init, postInit and serverStarting in that
 * order. preInit registers the haunted world type, three mod entities, the plank biome with an
 * observer spawn rule and, when the configured id is usable, the plankworld dimension. The config
 * must be loaded before the dimension id is read, and the biome must exist before the spawn rule
 * names it. init puts six event handlers on the Forge bus, serverStarting adds the teleport
 * command, and the nested static handler sets passive fog men near a broken block against the
 * player who broke it.
 */
package com.example.fogman;

import com.example.fogman.config.FogManConfig;
import com.example.fogman.entity.FogManEntity;
import com.example.fogman.entity.stalker.EntityObserver;
import com.example.fogman.handler.DeathHandler;
import com.example.fogman.handler.PhantomPlayerHandler;
import com.example.fogman.handler.PortalTracker;
import com.example.fogman.handler.RandomItemDropHandler;
import com.example.fogman.handler.SoundHandler;
import com.example.fogman.handler.WorldTickHandler;
import com.example.fogman.world.CommandDimensionTP;
import com.example.fogman.world.ModDimensions;
import com.example.fogman.world.PlankBiome;
import com.example.fogman.world.PlankWorldProvider;
import com.example.fogman.world.WorldTypeHaunted;

import java.util.List;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

@Mod(modid = "fogman", name = "The Man from the Fog", version = "1.0")
public class FogMan {

    public static final String MODID = "fogman";
    public static final String NAME = "The Man from the Fog";
    public static final String VERSION = "1.0";

    @SidedProxy(clientSide = "com.example.fogman.proxy.ClientProxy",
            serverSide = "com.example.fogman.proxy.CommonProxy")
    public static com.example.fogman.proxy.CommonProxy proxy;

    @Mod.Instance
    public static FogMan instance;

    /** The one registered plank biome, which both plank providers hand out. */
    public static PlankBiome plankBiome;

    public FogMan() {}

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        System.out.println("[FogMan] FogMan.preInit called");

        new WorldTypeHaunted();
        // Network id 1, tracked out to 80 blocks, with position updates every 3 ticks plus
        // velocity updates; the three mod entities use ids 1, 2 and 3, which must differ.
        EntityRegistry.registerModEntity(new net.minecraft.util.ResourceLocation(MODID, "fogman"), FogManEntity.class, "fogman", 1, instance, 80, 3, true);

        // Must run before the dimensionId check further down, which reads the value loaded here.
        FogManConfig.loadConfig(event.getSuggestedConfigurationFile());

        proxy.preInit(event);
        System.out.println("[FogMan] proxy.preInit finished");

        ModDimensions.registerDimensions();

        EntityRegistry.registerModEntity(
                new net.minecraft.util.ResourceLocation(MODID, "observer"),
                EntityObserver.class,
                "observer", 2, instance, 80, 3, true
        );

        // Регистрируем PlankBiome в ForgeRegistries
        plankBiome = new PlankBiome();
        // The registry name has to be set before the biome is registered, and the same instance is
        // kept in plankBiome for the spawn rule below.
        plankBiome.setRegistryName(new net.minecraft.util.ResourceLocation(MODID, "plank_biome"));
        ForgeRegistries.BIOMES.register(plankBiome);
        // Id 3, tracked to 64 blocks and updated every tick.
        EntityRegistry.registerModEntity(
                new net.minecraft.util.ResourceLocation(MODID, "phantom_player"), com.example.fogman.entity.EntityPhantomPlayer.class, "phantom_player", 3, this, 64, 1, true
        );
        // Adds the observer only to the monster spawn list of the plank biome, so this rule spawns
        // it nowhere else.
        EntityRegistry.addSpawn(
                EntityObserver.class,
                100,                // вес спавна
                10,                 // minGroup
                1000,               // maxGroup
                EnumCreatureType.MONSTER,  // тип
                plankBiome
        );
        // Ids 0, -1 and 1 belong to the vanilla overworld, nether and end, so they are refused; a
        // config value of 0, for example, skips registration and only logs the invalid id.
        if (FogManConfig.dimensionId != 0 && FogManConfig.dimensionId != -1 && FogManConfig.dimensionId != 1) {
            // Создаём DimensionType для пользовательского измерения
            DimensionType plankWorldType = DimensionType.register(
                    "plankworld",
                    "_plankworld",
                    FogManConfig.dimensionId,
                    PlankWorldProvider.class,
                    false // Не загружать спавн чанки
            );
            // Ties the numeric id to the type just registered so the game can create that
            // dimension.
            DimensionManager.registerDimension(FogManConfig.dimensionId, plankWorldType);
            System.out.println("[FogMan] Registered dimension plankworld with ID " + FogManConfig.dimensionId);
        } else {
            System.out.println("[FogMan] Invalid dimension ID for plankworld: " + FogManConfig.dimensionId);
        }
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
        // Регистрация обработчиков событий
        MinecraftForge.EVENT_BUS.register(new SoundHandler());
        // Each handler is a fresh instance, so the bus reaches its non-static @SubscribeEvent
        // methods.
        MinecraftForge.EVENT_BUS.register(new PortalTracker());
        MinecraftForge.EVENT_BUS.register(new DeathHandler());
        MinecraftForge.EVENT_BUS.register(new WorldTickHandler());
        MinecraftForge.EVENT_BUS.register(new RandomItemDropHandler());
        MinecraftForge.EVENT_BUS.register(new PhantomPlayerHandler());
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        // Runs on every server start, including each integrated-server session, so the command is
        // added again whenever a world is opened.
        event.registerServerCommand(new CommandDimensionTP());
    }

    @Mod.EventBusSubscriber
    public static class BlockBreakHandler {
        @SubscribeEvent
        public static void onBlockBreak(BlockEvent.BreakEvent event) {
            // Only the server side changes mob state; the client copy of the event is ignored.
            if (event.getWorld().isRemote) return;

            BlockPos pos = event.getPos();
            // The block's own 1x1x1 box grown by one block on every side gives a 3x3x3 search cube
            // centred on the broken block.
            List<FogManEntity> nearby = event.getWorld().getEntitiesWithinAABB(FogManEntity.class, new AxisAlignedBB(pos).grow(1.0D));
            for (FogManEntity mob : nearby) {
                // Mobs that are already aggressive are left alone, so their current target is not
                // replaced.
                if (!mob.isAggro()) {
                    mob.setAggro(true);
                    mob.setAttackTarget(event.getPlayer());
                    System.out.println("[FogMan] Revealed from behind wall!");
                }
            }
        }
    }
}
