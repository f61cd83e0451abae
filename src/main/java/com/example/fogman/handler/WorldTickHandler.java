package com.example.fogman.handler;

import com.example.fogman.config.FogManConfig;
import com.example.fogman.entity.FogManEntity;
import com.example.fogman.entity.stalker.EntityObserver;
import com.example.fogman.world.BloodMoonData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockTNT;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Server-side tick handler. Its state is per instance for the timer and static for the night
 * flags, so more than one registered instance would share the night flags but keep separate
 * timers.
 */
public class WorldTickHandler {

    /**
     * Keyed by dimension id. Set true after the FogMan spawns, cleared on the first daytime tick,
     * so at most one spawn happens per night per dimension.
     */
    private static final Map<Integer, Boolean> hasSpawnedThisNight = new HashMap<>();
    private static final int TARGET_DISTANCE = 60; // расстояние спавна — в самой дали

    private int timer = 0;
    private long lastFakePlayerSpawn = 0;
    private static final int FAKE_PLAYER_SPAWN_INTERVAL = 6000; // 5 минут в тиках
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        World world = player.field_70170_p;

        // Skip the client copy of the world so traps are placed only on the server.
        if (world.field_72995_K) return;

        // Шанс поставить ловушку каждые 45 секунд (900 тиков)
        if (player.field_70173_aa % 900 != 0) return;

        // 90% шанс
        if (world.field_73012_v.nextDouble() < 0.9) {
            // The block directly under the player's feet, which the TNT trap replaces.
            BlockPos posBelow = player.func_180425_c().func_177977_b();
            IBlockState state = world.func_180495_p(posBelow);

            // Не размещать ловушку над бедроком или воздухом
            if (state.func_177230_c() == Blocks.field_150357_h || state.func_177230_c() == Blocks.field_150350_a) return;

            // The three values are equally likely, and 0 places nothing, so a trap appears on
            // about 60% of the 900-tick checks.
            int trapType = world.field_73012_v.nextInt(3); // 0, 1, или 2

            switch (trapType) {
                case 0:
                    break;
                case 1:
                    // TNT
                    world.func_175656_a(posBelow, Blocks.field_150335_W.func_176223_P().func_177226_a(BlockTNT.field_176246_a, true));
                    break;
                case 2:
                    // Яма: размер 9x9
                    for (int dx = -4; dx <= 4; dx++) {
                        for (int dz = -4; dz <= 4; dz++) {
                            // Clears the block under the player and the one below it, over 9x9.
                            BlockPos pitPos = posBelow.func_177982_a(dx, -1, dz);
                            world.func_175698_g(pitPos);
                            world.func_175698_g(pitPos.func_177984_a());
                        }
                    }
                    break;
            }
        }
    }


    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        // Run once per tick at the END phase and only on the server world.
        if (event.phase != TickEvent.Phase.END || event.world.field_72995_K) return;

        // Только в измерении с ID, указанным в конфиге
        if (event.world.field_73011_w.getDimension() == FogManConfig.dimensionId) {
            timer++;
            // 100 ticks is about 5 seconds at 20 ticks per second.
            if (timer >= 100) { // каждые ~5 секунд
                timer = 0;
                // A negative distance disables the range check, so this returns the closest player
                // to the origin. It is not necessarily the first player who joined.
                EntityPlayer player = event.world.func_184137_a(0, 0, 0, -1, false); // первый игрок
                if (player != null) {
                    int count = 10+ event.world.field_73012_v.nextInt(10); // от 10 до 19 EntityObserver
                    for (int i = 0; i < count; i++) {
                        // Offsets fall in [-45, 45) on each axis, giving a 90x90 square centred on
                        // the player.
                        double x = player.field_70165_t + (event.world.field_73012_v.nextDouble() - 0.5) * 90;
                        double z = player.field_70161_v + (event.world.field_73012_v.nextDouble() - 0.5) * 90;
                        double y = player.field_70163_u + 1;
                        EntityObserver observer = new EntityObserver(event.world);
                        observer.func_70107_b(x, y, z);
                        if (observer.canSpawnHere()) {
                            event.world.func_72838_d(observer);
                        }
                    }
                }
            }
        }

        World world = event.world;
        int dim = world.field_73011_w.getDimension();

        // Everything below runs only in dimension 0, even when the configured dimension is
        // something else.
        if (dim != 0) return;

        // The day-cycle position is 0-23999. Night is taken as 13000-23000 inclusive.
        long worldTime = world.func_72820_D() % 24000;
        boolean isNight = worldTime >= 13000 && worldTime <= 23000;

        if(isNight){

            BloodMoonData data = BloodMoonData.get(world);

            // Если ночь только началась, и не активна
            if (!data.isActive && worldTime == 13000 && ticksUntilBloodMoonCheck <= 0) {
                // 90% шанс Blood Moon
                if (RANDOM.nextDouble() < 0.9) {
                    data.isActive = true;
                    // Marks the saved data dirty so the change is written to disk.
                    data.func_76185_a();
                }
                // Теперь ждем
                ticksUntilBloodMoonCheck = 12000; // около 600 секунд
            } else if (ticksUntilBloodMoonCheck > 0) {
                ticksUntilBloodMoonCheck--;
            }

            // Если ночь закончилась
            if (data.isActive && worldTime >= 23000) {
                data.isActive = false;
                data.func_76185_a();
            }

        }else {
            // A night that was skipped (sleep, /time set) never reached 23000, so day ends it here.
            BloodMoonData data = BloodMoonData.get(world);
            if (data.isActive) {
                data.isActive = false;
                data.func_76185_a();
            }
            // Any daytime tick clears the flag, so the next night spawns again.
            if (hasSpawnedThisNight.getOrDefault(dim, false)) {
                System.out.println("[FogMan] Day started, resetting spawn flag for dimension " + dim);
                hasSpawnedThisNight.put(dim, false);
            }
            return; // день — ничего не спавним
        }

        // Если ночь — проверяем, был ли уже спавн в эту ночь
        if (hasSpawnedThisNight.getOrDefault(dim, false)) {
            return; // уже заспавнили за эту ночь
        }

        // Ночь только началась — спавним

        // Находим игрока, рядом с которым спавнить (берем первого игрока не в творческом режиме и не наблюдателя)
        List<EntityPlayer> players = world.field_73010_i;

        // Creative and spectator players are skipped. If none remain, nothing spawns and the flag
        // stays false, so the spawn is retried on every night tick.
        EntityPlayer target = players.stream()
                .filter(p -> !p.func_184812_l_() && !p.func_175149_v())
                .findFirst()
                .orElse(null);

        if (target == null) return;

        System.out.println("[FogMan] Night started, spawning mob for " + target.func_70005_c_());

        BlockPos spawnPos = findSpawnPosition(world, target);
        if (spawnPos == null) {
            System.err.println("[FogMan] Could not find spawn position, using fallback!");
            // Fallback spot 5 blocks above the player, used when all 100 attempts fail.
            spawnPos = target.func_180425_c().func_177981_b(5); // запасной вариант
        }

        FogManEntity fogMan = new FogManEntity(world);
        // The +0.5 centres the mob in the block on X and Z.
        fogMan.func_70107_b(spawnPos.func_177958_n() + 0.5, spawnPos.func_177956_o(), spawnPos.func_177952_p() + 0.5);
        world.func_72838_d(fogMan);

        hasSpawnedThisNight.put(dim, true); // отметили, что за эту ночь спавн был

        System.out.println("[FogMan] Spawned at " + spawnPos + ", distance to player: " + (int) fogMan.func_70032_d(target));
        if(dim == FogManConfig.dimensionId){
        }
    }

    /**
     * Picks a point on a ring 55-65 blocks from the player and returns the air block above a top
     * solid block there. Returns null after 100 failed columns.
     */
    private BlockPos findSpawnPosition(World world, EntityPlayer player) {
        BlockPos playerPos = player.func_180425_c(); // кэшируем позицию игрока

        for (int attempt = 0; attempt < 100; attempt++) {
            double angle = world.field_73012_v.nextDouble() * 2 * Math.PI; // случайный угол
            // nextInt(11) - 5 gives an offset of -5 to 5, so the distance is 55-65.
            int distance = TARGET_DISTANCE + world.field_73012_v.nextInt(11) - 5;

            int x = playerPos.func_177958_n() + (int)(Math.cos(angle) * distance);
            int z = playerPos.func_177952_p() + (int)(Math.sin(angle) * distance);

            // Получаем верхний блок в колонке XZ, который "над поверхностью"
            BlockPos top = world.func_175672_r(new BlockPos(x, 0, z));

            // Проверяем блок в top и воздух над ним
            if (top.func_177956_o() > 0 && world.func_180495_p(top).func_185913_b() && world.func_175623_d(top.func_177984_a())) {
                // Return the block above the solid one so the mob's feet stand in air.
                return top.func_177984_a(); // место для ног мобу
            }

            // Если не получилось — просто ищем вниз по высоте с 255 до 1 в колонке X Z
            for (int y = 255; y > 0; y--) {
                BlockPos pos = new BlockPos(x, y, z);
                if (world.func_180495_p(pos).func_185913_b() && world.func_175623_d(pos.func_177984_a())) {
                    return pos.func_177984_a();
                }
            }
        }

        // Если ничего не нашли — возвращаем null
        return null;
    }

    /**
     * Static, so the countdown is shared by every instance and every world.
     */
    private static int ticksUntilBloodMoonCheck = 0;
}
