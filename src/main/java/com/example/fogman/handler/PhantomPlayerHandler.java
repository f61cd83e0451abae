/*
 * Drives short-lived fake players when field_72995_K is false. Every 5000 world ticks, a world
 * with no active phantom gets one EntityPhantomPlayer near a random player, plus an EntityPlayerMP
 * built from a random GameProfile; a join line is broadcast and ADD_PLAYER packets are sent. On
 * each tick, the entries count down and are held in place, and a player's look shortens them; at
 * zero a leave line is broadcast and the entity is removed. Logins replay the ADD_PLAYER packets,
 * and a world unload drops that world's list.
 */
package com.example.fogman.handler;

import com.example.fogman.entity.EntityPhantomPlayer;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketPlayerListItem;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class PhantomPlayerHandler {
    private static final Random RANDOM = new Random();
    /**
     * Keyed by World instance. Each entry ties the visible entity to the fake player used in the
     * tab list, so both leave together.
     */
    private static final Map<World, List<PhantomInfo>> activePhantoms = new HashMap<>();

    /**
     * ticksLeft starts at 600 in spawnPhantom and drops by one on each world tick.
     */
    private static class PhantomInfo {
        EntityPhantomPlayer entity;
        GameProfile profile;
        EntityPlayerMP fakePlayer; // фейковый игрок сервера для TabList
        int ticksLeft;
    }

    private static final List<String> PHANTOM_NAMES = Arrays.asList(
            "Wanderer", "Ghost", "NightOwl42", "Driftwood", "Quietus7", "Lanternlight", "mossy99"
    );

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        World world = event.world;
        if (world.field_72995_K) return; // только сервер

        long time = world.func_82737_E();

        // Спавн фантома (раз в 5000 тиков при отсутствии активного)
        if (time % 5000 == 0) {
            // computeIfAbsent also leaves an empty list behind, so after the first spawn check the
            // later get finds this world's list. Because the list must be empty, a world never has
            // more than one phantom from this path.
            List<PhantomInfo> list = activePhantoms.computeIfAbsent(world, k -> new ArrayList<>());
            if (list.isEmpty()) {
                List<EntityPlayer> players = world.field_73010_i;
                if (!players.isEmpty()) {
                    EntityPlayer target = players.get(RANDOM.nextInt(players.size()));
                    spawnPhantom(world, target);
                }
            }
        }

        // Обновление активных фантомов
        List<PhantomInfo> list = activePhantoms.get(world);
        // A world that has not reached a multiple of 5000 since loading, or was unloaded, has no
        // list and skips updating.
        if (list == null) return;

        Iterator<PhantomInfo> it = list.iterator();
        while (it.hasNext()) {
            PhantomInfo info = it.next();
            // An entity that is null or has field_70128_L set is dropped without a leave line. The
            // REMOVE_PLAYER packet still goes out.
            if (info.entity == null || info.entity.field_70128_L) {
                removeFromTabList(world, info);
                it.remove();
                continue;
            }

            // Проверка взгляда игроков
            boolean lookedAt = false;
            // One looking player is enough; the loop stops at the first hit.
            for (EntityPlayer player : world.field_73010_i) {
                if (isPlayerLookingAtPhantom(player, info.entity)) {
                    lookedAt = true;
                    break;
                }
            }
            // Being looked at caps the remaining time at 60: it waves and sits 40 ticks, then leaves.
            if (lookedAt && info.ticksLeft > 60) {
                // The cap applies only while ticksLeft is above 60, so onLookedAt fires at most
                // once per phantom. Example: with 600 left, a look sets 60, the decrement below
                // makes 59, and the leave follows 59 ticks later.
                info.ticksLeft = 60;
                info.entity.onLookedAt();
            }

            info.ticksLeft--;
            if (info.ticksLeft <= 0) {
                // Удаляем фантома и отправляем сообщение "ник покинул игру"
                String leaveMessage = "§e" + info.profile.getName() + " покинул игру";
                // The leave line goes through the server object. The REMOVE_PLAYER packet reaches
                // only the players in this world's field_73010_i.
                world.func_73046_m().func_184103_al().func_148539_a(new TextComponentString(leaveMessage));
                removeFromTabList(world, info);
                world.func_72900_e(info.entity);
                // Dropping through it.remove keeps the iterator valid. Removing from list directly
                // would make the next it.next throw ConcurrentModificationException.
                it.remove();
            } else {
                // Замораживаем движение
                info.entity.func_70080_a(info.entity.field_70165_t, info.entity.field_70163_u, info.entity.field_70161_v,
                        info.entity.field_70177_z, info.entity.field_70125_A);
                // Every tick, the entity's current position and angles are reapplied through
                // func_70080_a and these three fields are zeroed. This undoes any movement from
                // its own update for its whole lifetime.
                info.entity.field_70179_y = info.entity.field_70181_x = info.entity.field_70159_w = 0;
            }
        }
    }

    /**
     * Returns true when the phantom is within 30 blocks and the segment from eyes along lookVec,
     * scaled to that distance, crosses its box grown by 0.5. It also requires that no block hit
     * lies nearer than the phantom.
     */
    private boolean isPlayerLookingAtPhantom(EntityPlayer player, EntityPhantomPlayer phantom) {
        double distance = player.func_70032_d(phantom);
        if (distance > 30) return false;

        Vec3d eyes = player.func_174824_e(1.0F);
        Vec3d lookVec = player.func_70676_i(1.0F);
        Vec3d target = eyes.func_178787_e(lookVec.func_186678_a(distance));

        // Проверка попадания лучом
        AxisAlignedBB aabb = phantom.func_174813_aQ().func_186662_g(0.5);
        RayTraceResult result = aabb.func_72327_a(eyes, target);
        if (result != null) {
            // Проверка, что нет блоков между
            RayTraceResult blockHit = player.field_70170_p.func_147447_a(eyes, target, false, true, false);
            // The phantom is visible if the block trace is null, reports MISS, or hits beyond
            // distance. A block hit at exactly that distance or nearer counts as blocking.
            return blockHit == null || blockHit.field_72313_a == RayTraceResult.Type.MISS ||
                    blockHit.field_72307_f.func_72438_d(eyes) > distance;
        }
        return false;
    }

    private void spawnPhantom(World world, EntityPlayer target) {
        // Names take the form Base_N with N from 0 to 999, for example "Ghost_417".
        String name = PHANTOM_NAMES.get(RANDOM.nextInt(PHANTOM_NAMES.size())) + "_" + RANDOM.nextInt(1000);
        GameProfile profile = new GameProfile(UUID.randomUUID(), name);

        // Случайная позиция вокруг цели
        BlockPos targetPos = target.func_180425_c();
        // radius is 20 to 49, and x and z are each offset by a value in -radius..radius, so the
        // spot can land right on the target. Example: radius 20 with a roll of 20 gives an offset
        // of 0.
        int radius = 20 + RANDOM.nextInt(30);
        int x = targetPos.func_177958_n() + (RANDOM.nextInt(radius*2+1) - radius);
        int z = targetPos.func_177952_p() + (RANDOM.nextInt(radius*2+1) - radius);
        // y comes from func_189649_b for that column. The +0.5 below centres the entity on x and
        // z.
        int y = world.func_189649_b(x, z);
        BlockPos spawnPos = new BlockPos(x, y, z);

        // Создаём entity
        EntityPhantomPlayer phantom = new EntityPhantomPlayer(world);
        phantom.func_70107_b(spawnPos.func_177958_n() + 0.5, spawnPos.func_177956_o(), spawnPos.func_177952_p() + 0.5);
        phantom.func_96094_a(name);
        phantom.func_174805_g(true); // ник всегда виден
        world.func_72838_d(phantom);

        // Фейковый игрок для отслеживания в списке онлайна
        MinecraftServer server = world.func_73046_m();
        WorldServer worldServer = (WorldServer) world;
        PlayerInteractionManager interactionManager = new PlayerInteractionManager(worldServer);
        // Only the tab-list packets use fakePlayer, and unlike the phantom it is not passed to
        // func_72838_d. It shares the phantom's random profile, so the list and chat show the same
        // name.
        EntityPlayerMP fakePlayer = new EntityPlayerMP(server, worldServer, profile, interactionManager);
        fakePlayer.func_70107_b(spawnPos.func_177958_n() + 0.5, spawnPos.func_177956_o(), spawnPos.func_177952_p() + 0.5);

        PhantomInfo info = new PhantomInfo();
        info.entity = phantom;
        info.profile = profile;
        info.fakePlayer = fakePlayer;
        // 600 ticks is the full lifetime unless a look cuts it to 60.
        info.ticksLeft = 600; // 30 секунд

        // The entry is stored before the join line and the packet go out, so anyone logging in
        // later gets it replayed by onPlayerLoggedIn.
        activePhantoms.computeIfAbsent(world, k -> new ArrayList<>()).add(info);

        // Отправляем сообщение в чат о присоединении
        String joinMessage = "§e" + name + " присоединился к игре";
        server.func_184103_al().func_148539_a(new TextComponentString(joinMessage));

        // Добавляем в TabList
        addToTabList(world, info);
    }

    private void addToTabList(World world, PhantomInfo info) {
        // One packet is built and sent to each EntityPlayerMP in this world's field_73010_i;
        // players in other worlds don't receive it.
        SPacketPlayerListItem packet = new SPacketPlayerListItem(SPacketPlayerListItem.Action.ADD_PLAYER, info.fakePlayer);
        for (EntityPlayer player : world.field_73010_i) {
            if (player instanceof EntityPlayerMP) {
                ((EntityPlayerMP) player).field_71135_a.func_147359_a(packet);
            }
        }
    }

    private void removeFromTabList(World world, PhantomInfo info) {
        // Mirrors addToTabList with REMOVE_PLAYER and reaches only the players currently in this
        // world.
        SPacketPlayerListItem packet = new SPacketPlayerListItem(SPacketPlayerListItem.Action.REMOVE_PLAYER, info.fakePlayer);
        for (EntityPlayer player : world.field_73010_i) {
            if (player instanceof EntityPlayerMP) {
                ((EntityPlayerMP) player).field_71135_a.func_147359_a(packet);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only the phantoms of the world the player joins are replayed, with one ADD_PLAYER packet
        // per entry.
        World world = event.player.field_70170_p;
        if (world.field_72995_K) return;
        List<PhantomInfo> list = activePhantoms.get(world);
        if (list != null) {
            for (PhantomInfo info : list) {
                SPacketPlayerListItem packet = new SPacketPlayerListItem(SPacketPlayerListItem.Action.ADD_PLAYER, info.fakePlayer);
                if (event.player instanceof EntityPlayerMP) {
                    ((EntityPlayerMP) event.player).field_71135_a.func_147359_a(packet);
                }
            }
        }
    }

    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event) {
        World world = event.getWorld();
        if (!world.field_72995_K) {
            // The phantoms are forgotten with no leave line and no REMOVE_PLAYER packets. A
            // reloaded world starts from an empty state at its next spawn check.
            activePhantoms.remove(world);
        }
    }
}
