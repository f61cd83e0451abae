/*
 * Lets an aggressive FogManEntity leave signs near itself. Each start check rolls a 5% chance
 * while the mob is aggro, then samples up to ten spots around it, stores the first usable one in
 * signPos and starts the task. Starting arms a 20-tick countdown. When the countdown reaches zero
 * the sign is placed with one random message, signPos is cleared and the task ends.
 */
package com.example.fogman.entity.ai;

import com.example.fogman.entity.FogManEntity;

import net.minecraft.block.BlockWallSign;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class EntityAIPlaceSign extends EntityAIBase {
    private final FogManEntity mob;
    private BlockPos signPos;
    private int timer = 0;
    private static final String[] MESSAGES = {
        "Ты здесь", "Я вижу тебя", "Скоро буду", "Беги", "Следи за спиной", 
        "Я уже рядом", "Твоя очередь", "Не оборачивайся", "Ты не спрячешься"
    };
    
    public EntityAIPlaceSign(FogManEntity mob) {
        this.mob = mob;
        this.func_75248_a(3);
    }
    
    @Override
    public boolean func_75250_a() {
        if (!mob.isAggro()) return false;
        // Ставит табличку с шансом 5% за проверку
        if (mob.func_70681_au().nextInt(100) < 5) {
            signPos = findPlaceForSign();
            if (signPos != null) {
                return true;
            }
        }
        return false;
    }
    
    private BlockPos findPlaceForSign() {
        // Ищет место для таблички в радиусе 2 блоков
        for (int i = 0; i < 10; i++) {
            // Offsets are nextInt(5)-2 on x and z and nextInt(3)-1 on y, giving -2..2 and -1..1;
            // for example, rolls 0, 2, 4 give (-2, +1, +2) from the mob's block.
            BlockPos pos = mob.func_180425_c().func_177982_a(
                mob.func_70681_au().nextInt(5) - 2,
                mob.func_70681_au().nextInt(3) - 1,
                mob.func_70681_au().nextInt(5) - 2
            );
            // Floor case: the spot passes func_175623_d and the block under it passes
            // func_185913_b.
            if (mob.field_70170_p.func_175623_d(pos) && mob.field_70170_p.func_180495_p(pos.func_177977_b()).func_185913_b()) {
                return pos;
            }
            // Ищет стены для таблички на стену
            for (EnumFacing dir : EnumFacing.field_176754_o) {
                BlockPos wallPos = pos.func_177972_a(dir);
                // Wall case: any horizontal neighbour passing func_185913_b qualifies. If all ten
                // samples fail both cases, null is returned and the start check fails.
                if (mob.field_70170_p.func_180495_p(wallPos).func_185913_b() && mob.field_70170_p.func_175623_d(pos)) {
                    return pos;
                }
            }
        }
        return null;
    }
    
    @Override
    public void func_75249_e() {
        timer = 20; // 1 секунда на установку
    }
    
    @Override
    public void func_75246_d() {
        if (timer > 0) {
            timer--;
            // The decrement runs before the zero test, so the sign appears on the 20th update
            // after start, and func_75253_b then ends the task.
            if (timer == 0 && signPos != null) {
                // Ставит табличку
                boolean wallSign = false;
                EnumFacing facing = null;
                // The floor or wall choice is made again here, not taken from the search. A
                // floor-case spot still becomes a wall sign when any horizontal neighbour passes
                // func_185913_b, and the first such direction in field_176754_o order gives the
                // facing through func_176734_d.
                for (EnumFacing f : EnumFacing.field_176754_o) {
                    BlockPos neighbor = signPos.func_177972_a(f);
                    if (mob.field_70170_p.func_180495_p(neighbor).func_185913_b()) {
                        wallSign = true;
                        facing = f.func_176734_d();
                        break;
                    }
                }
                
                if (wallSign) {
                    mob.field_70170_p.func_175656_a(signPos, Blocks.field_150444_as.func_176223_P()
                        .func_177226_a(BlockWallSign.field_176412_a, facing));
                } else {
                    mob.field_70170_p.func_175656_a(signPos, Blocks.field_150472_an.func_176223_P());
                }
                
                // Задаёт текст
                TileEntitySign tile = (TileEntitySign) mob.field_70170_p.func_175625_s(signPos);
                if (tile != null) {
                    // One of the nine messages is picked uniformly and written to the second of
                    // the four lines; the other three lines are set to empty text.
                    String message = MESSAGES[mob.func_70681_au().nextInt(MESSAGES.length)];
                    for (int i = 0; i < 4; i++) {
                        tile.field_145915_a[i] = new TextComponentString(i == 1 ? message : "");
                    }
                    tile.func_70296_d();
                    System.out.println("[FogMan] Placed sign at " + signPos + " with text: " + message);
                }
                signPos = null;
            }
        }
    }
    
    @Override
    public boolean func_75253_b() {
        return timer > 0;
    }
}
