/*
 * Turns a calm FogManEntity aggressive when the nearest player within 256.0 passes
 * isPlayerLookingAtMe. The player found in func_75250_a is kept in the field so that func_75249_e
 * can target it.
 */
package com.example.fogman.entity.ai;

import com.example.fogman.entity.FogManEntity;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;

public class EntityAILookAtPlayerAggro extends EntityAIBase {
    private final FogManEntity mob;
    private EntityPlayer player;

    public EntityAILookAtPlayerAggro(FogManEntity mob) {
        this.mob = mob;
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        // Once the mob is aggro this returns false at once, so the goal only starts again after
        // aggro is cleared, for example by EntityAIEscape.
        if (mob.isAggro()) return false;
        player = mob.field_70170_p.func_72890_a(mob, 256.0);
        // Players whose field_71075_bZ.field_75098_d is true are skipped.
        if (player != null && !player.field_71075_bZ.field_75098_d) {
            return mob.isPlayerLookingAtMe(player);
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        mob.setAggro(true);
        mob.func_70624_b(player);
    }
}
