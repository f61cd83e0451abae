/*
 * Hides a non-aggro FogManEntity inside a wall block near a player, then makes it come out
 * aggressive once the player gets close or aims at that block. findWallSpot picks the block and
 * stores it in watchingPos. Starting the task moves the mob into that block and sets isWatching.
 * Each update watches for the player going out of range, being close to the spot, or aiming at it.
 * emergeFromWall moves the mob to an exit, sets aggro and clears isWatching, and clearing
 * isWatching ends the task.
 */
package com.example.fogman.entity.ai;

import com.example.fogman.entity.FogManEntity;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public class EntityAIWatchFromWalls extends EntityAIBase {
    private final FogManEntity mob;
    private BlockPos watchingPos;
    private int watchTimer = 0;
    private boolean isWatching = false;
    
    public EntityAIWatchFromWalls(FogManEntity mob) {
        this.mob = mob;
        // Mutex bits 1 and 2: no task that moves or turns the mob runs beside it, so it stays in the
        // wall until it leaves as described above.
        this.func_75248_a(3);
    }
    
    @Override
    public boolean func_75250_a() {
        if (mob.isAggro()) return false;
        
        EntityPlayer player = mob.field_70170_p.func_72890_a(mob, 20.0);
        if (player == null || player.func_184812_l_() || player.func_175149_v()) return false;
        
        // Не появляется под открытым небом
        BlockPos mobPos = mob.func_180425_c();
        if (mob.field_70170_p.func_175678_i(mobPos)) return false;
        
        // Ищет место за стенкой рядом с игроком
        BlockPos candidate = findWallSpot(player);
        if (candidate == null) return false;
        watchingPos = candidate;
        
        return true;
    }
    
    @Override
    public void func_75249_e() {
        // The mob is centred on the wall block itself, not on the air above it, so it sits inside
        // the wall.
        mob.func_70634_a(watchingPos.func_177958_n() + 0.5, watchingPos.func_177956_o(), watchingPos.func_177952_p() + 0.5);
        mob.func_70661_as().func_75499_g(); // a walk begun before, such as a wander, ends here
        mob.func_82142_c(true);
        mob.func_174810_b(true);
        isWatching = true;
        // The counter restarts, so the first look check comes 60 updates after entry.
        watchTimer = 0;
        System.out.println("[FogMan] Watching from wall at " + watchingPos);
    }
    
    @Override
    public void func_75246_d() {
        if (!isWatching) return;
        
        watchTimer++;
        EntityPlayer player = mob.field_70170_p.func_72890_a(mob, 20.0);
        if (player == null) {
            // Losing the player goes through func_75251_c, which still sees isWatching true, so
            // the mob emerges and turns aggro.
            func_75251_c();
            return;
        }
        
        // Если игрок копает рядом - выскакивает
        if (player.field_82175_bq && isPlayerMiningNearby(player)) {
            System.out.println("[FogMan] Player mining, emerging from wall!");
            emergeFromWall();
            return;
        }
        
        // Если игрок смотрит на стенку, где он прячется, - выскакивает
        if (watchTimer % 60 == 0) { // каждые 3 секунды
            if (isPlayerLookingAtWall(player)) {
                System.out.println("[FogMan] Player saw me in the wall, emerging!");
                emergeFromWall();
                return;
            }
        }
    }
    
    private void emergeFromWall() {
        mob.func_82142_c(false);
        mob.func_174810_b(false);
        
        // Телепортируется на безопасное место
        BlockPos exit = findExitSpot();
        if (exit != null) {
            mob.func_70634_a(exit.func_177958_n() + 0.5, exit.func_177956_o(), exit.func_177952_p() + 0.5);
        }
        
        // Атакует игрока
        mob.setAggro(true);
        isWatching = false;
    }
    
    @Override
    public void func_75251_c() {
        // emergeFromWall clears isWatching, so a repeated call does not teleport the mob a second
        // time.
        if (isWatching) {
            emergeFromWall();
        }
        isWatching = false;
        watchingPos = null;
    }
    
    @Override
    public boolean func_75253_b() {
        return isWatching;
    }
    
    private BlockPos findWallSpot(EntityPlayer player) {
        // Ищет место за стенкой на расстоянии 8-18 блоков от игрока
        BlockPos playerPos = player.func_180425_c();
        for (int attempts = 0; attempts < 50; attempts++) {
            // Distance lies in [8, 18) and the angle in [0, 2π), and the casts truncate toward
            // zero. For example, dist 10 at angle 0 gives +10 on x and +0 on z, while y shifts by
            // -2..+1.
            double dist = 8 + mob.func_70681_au().nextDouble() * 10;
            double angle = mob.func_70681_au().nextDouble() * 2 * Math.PI;
            int x = playerPos.func_177958_n() + (int)(Math.cos(angle) * dist);
            int z = playerPos.func_177952_p() + (int)(Math.sin(angle) * dist);
            int y = playerPos.func_177956_o() + mob.func_70681_au().nextInt(4) - 2;
            BlockPos pos = new BlockPos(x, y, z);
            
            // Проверяет что это стенка (твёрдый блок с пустотой сверху)
            if (mob.field_70170_p.func_180495_p(pos).func_185913_b() &&
                mob.field_70170_p.func_175623_d(pos.func_177984_a()) &&
                mob.field_70170_p.func_175623_d(pos.func_177981_b(2)) &&
                isBehindWall(pos, player)) {
                return pos;
            }
        }
        return null;
    }
    
    private boolean isBehindWall(BlockPos wallBlock, EntityPlayer player) {
        // Проверяет что луч от глаз игрока первым упирается именно в этот блок
        Vec3d wallCenter = new Vec3d(wallBlock.func_177958_n() + 0.5, wallBlock.func_177956_o() + 0.5, wallBlock.func_177952_p() + 0.5);
        Vec3d playerEye = player.func_174824_e(1.0F);
        // True only when the first block hit on the line from the player's eyes to the block
        // centre is this block.
        RayTraceResult result = mob.field_70170_p.func_147447_a(playerEye, wallCenter, false, true, false);
        return result != null && result.field_72313_a == RayTraceResult.Type.BLOCK && result.func_178782_a().equals(wallBlock);
    }
    
    private boolean isPlayerLookingAtWall(EntityPlayer player) {
        Vec3d look = player.func_70676_i(1.0F);
        Vec3d eye = player.func_174824_e(1.0F);
        double distance = mob.func_70032_d(player);
        // The ray runs 5 blocks past the mob's distance: a mob 12 blocks away gives a 17-block
        // ray. Only a first hit exactly on watchingPos counts.
        Vec3d end = eye.func_178787_e(look.func_186678_a(distance + 5));
        RayTraceResult result = mob.field_70170_p.func_147447_a(eye, end, false, true, false);
        return result != null && result.field_72313_a == RayTraceResult.Type.BLOCK && 
               result.func_178782_a().equals(watchingPos);
    }
    
    private boolean isPlayerMiningNearby(EntityPlayer player) {
        // Проверяет что игрок копает близко к позиции появления
        BlockPos target = player.func_180425_c();
        // Only positions are compared here: the result is true when watchingPos, or the block
        // above or below it, lies in the 7x5x7 box around the player's block. For example, a
        // player at (10,64,10) and watchingPos (13,65,8) give dx=3, dy=1, dz=-2, which is a hit.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -3; dz <= 3; dz++) {
                    BlockPos pos = target.func_177982_a(dx, dy, dz);
                    if (pos.equals(watchingPos) || pos.equals(watchingPos.func_177984_a()) || pos.equals(watchingPos.func_177977_b())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    private BlockPos findExitSpot() {
        // Ищет безопасное место для выхода из стенки
        if (watchingPos == null) return null;
        // Scans the 5x5 square at watchingPos height, dx outer and dz inner, and returns the first
        // spot that passes func_175623_d over a block passing func_185913_b. The block above
        // watchingPos, used as the fallback, passed func_175623_d when the spot was chosen.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                BlockPos exit = watchingPos.func_177982_a(dx, 0, dz);
                if (mob.field_70170_p.func_175623_d(exit) && mob.field_70170_p.func_180495_p(exit.func_177977_b()).func_185913_b()) {
                    return exit;
                }
            }
        }
        return watchingPos.func_177984_a();
    }
}
