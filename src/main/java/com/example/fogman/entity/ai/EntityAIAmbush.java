/*
 * Makes a FogManEntity in escape mode wait at a dim spot and then turn on a player who comes
 * close. func_75249_e picks the spot, sets ambush mode on the mob and starts the path there. Once
 * func_75500_f is true, func_75246_d keeps calling func_70624_b(null) and func_174810_b(true).
 * When a player from func_72890_a within 8.0 is also closer than 3.0 by func_70032_d, it sets
 * aggro, targets that player and clears ambushActive, which ends the goal.
 */
package com.example.fogman.entity.ai;

import com.example.fogman.entity.FogManEntity;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;

public class EntityAIAmbush extends EntityAIBase {
    private final FogManEntity mob;
    private boolean ambushActive = false;

    public EntityAIAmbush(FogManEntity mob) {
        this.mob = mob;
        func_75248_a(2);
    }

    @Override
    public boolean func_75250_a() {
        // EntityAIEscape only sets escape mode when func_110143_aJ() is below 20, so this check
        // needs that value to have risen above 20 while escape mode is still set. At exactly 20,
        // neither goal starts.
        if (mob.isEscapeMode() && !mob.isAggro() && mob.func_110143_aJ() > 20) {
            return true;
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        BlockPos hiddenSpot = findHiddenSpot();
        mob.setAmbushMode(true, hiddenSpot);
        mob.func_70661_as().func_75492_a(hiddenSpot.func_177958_n(), hiddenSpot.func_177956_o(), hiddenSpot.func_177952_p(), 1.2);
        ambushActive = true;
    }

    private BlockPos findHiddenSpot() {
        BlockPos mobPos = mob.func_180425_c();
        for (int i = 0; i < 10; i++) {
            // nextInt(10) - 5 gives -5..4 on each axis, so the search area reaches one column
            // further on the negative side.
            BlockPos candidate = mobPos.func_177982_a(
                    mob.field_70170_p.field_73012_v.nextInt(10) - 5,
                    0,
                    mob.field_70170_p.field_73012_v.nextInt(10) - 5
            );
            candidate = mob.field_70170_p.func_175672_r(candidate);
            // A spot is accepted only if func_175671_l one above it is under 7 and func_175678_i
            // is true. After 10 misses, the mob's own position is used.
            if (mob.field_70170_p.func_175671_l(candidate.func_177984_a()) < 7 &&
                    mob.field_70170_p.func_175678_i(candidate)) {
                return candidate;
            }
        }
        return mobPos;
    }

    @Override
    public void func_75246_d() {
        if (ambushActive && mob.func_70661_as().func_75500_f()) {
            mob.func_70624_b(null);
            mob.func_174810_b(true);
            EntityPlayer player = mob.field_70170_p.func_72890_a(mob, 8.0);
            if (player != null && mob.func_70032_d(player) < 3.0) {
                mob.setAmbushMode(false, null);
                mob.setAggro(true);
                mob.func_70624_b(player);
                mob.func_174810_b(false);
                ambushActive = false;
            }
        }
    }

    @Override
    public void func_75251_c() {
        // Clearing both flags here means the mob is not left in ambush mode after the goal is
        // stopped.
        mob.setAmbushMode(false, null);
        mob.func_174810_b(false);
        ambushActive = false;
    }

    @Override
    public boolean func_75253_b() {
        return ambushActive;
    }
}
