/*
 * Sends the observer toward the first spot within 8 columns where a block passes func_185913_b and
 * the two positions above it pass func_175623_d. func_75250_a stores that spot in hideX/Y/Z, and
 * func_75249_e passes those values to func_70661_as().func_75492_a and sets a 60-call timer.
 * func_75246_d calls func_75499_g once the timer runs out.
 */
package com.example.fogman.entity.ai;

import com.example.fogman.entity.stalker.EntityObserver;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;

public class AIHideFromPlayer extends EntityAIBase {
    private final EntityObserver entity;
    private double hideX, hideY, hideZ;
    private int hideTimer = 0;

    public AIHideFromPlayer(EntityObserver entity) {
        this.entity = entity;
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        entity.field_70170_p.func_184137_a(
                entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 20.0, false);
        BlockPos hidePos = findHideBlock();
        if (hidePos != null) {
            // Adding 0.5 to x and z puts the goal point at the middle of the block column; y stays
            // a whole number.
            hideX = hidePos.func_177958_n() + 0.5;
            hideY = hidePos.func_177956_o();
            hideZ = hidePos.func_177952_p() + 0.5;
            return true;
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        entity.func_70661_as().func_75492_a(hideX, hideY, hideZ, 1.0);
        hideTimer = 60;
    }

    @Override
    public boolean func_75253_b() {
        // The goal ends on whichever comes first: func_75500_f turning true, or 60 calls of
        // func_75246_d.
        return !entity.func_70661_as().func_75500_f() && hideTimer > 0;
    }

    @Override
    public void func_75246_d() {
        hideTimer--;
        if (hideTimer <= 0) {
            entity.func_70661_as().func_75499_g();
        }
    }

    private BlockPos findHideBlock() {
        // Scans 17 by 17 = 289 columns from the -8,-8 corner. When several spots qualify, the one
        // with the lowest dx, then the lowest dz, wins.
        for (int dx = -8; dx <= 8; dx++) {
            for (int dz = -8; dz <= 8; dz++) {
                BlockPos pos = entity.func_180425_c().func_177982_a(dx, 0, dz);
                if (entity.field_70170_p.func_180495_p(pos).func_185913_b() &&
                        entity.field_70170_p.func_175623_d(pos.func_177984_a()) &&
                        entity.field_70170_p.func_175623_d(pos.func_177981_b(2))) {
                    return pos;
                }
            }
        }
        return null;
    }
}
