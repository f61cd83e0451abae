/*
 * Makes an aggro FogManEntity whose func_110143_aJ() drops below 20 clear its target and run to a
 * dim spot with no player within 10. func_75250_a chooses escapePos before the goal starts, and
 * func_75249_e records it on the mob through setEscapeMode. The goal lasts only as long as the
 * mob's escape flag, which func_75246_d or func_75251_c clears.
 */
package com.example.fogman.entity.ai;

import com.example.fogman.entity.FogManEntity;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;

public class EntityAIEscape extends EntityAIBase {
    private final FogManEntity mob;
    private BlockPos escapePos;

    public EntityAIEscape(FogManEntity mob) {
        this.mob = mob;
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        if (mob.isAggro() && mob.func_110143_aJ() < 20 && !mob.isEscapeMode()) {
            // findEscapeSpot falls back to the mob's own position, so escapePos is non-null for
            // func_75249_e and func_75246_d.
            escapePos = findEscapeSpot();
            return true;
        }
        return false;
    }

    private BlockPos findEscapeSpot() {
        BlockPos mobPos = mob.func_180425_c();
        for (int i = 0; i < 20; i++) {
            // nextInt(20) - 10 gives -10..9 on each axis.
            BlockPos candidate = mobPos.func_177982_a(
                    mob.field_70170_p.field_73012_v.nextInt(20) - 10,
                    0,
                    mob.field_70170_p.field_73012_v.nextInt(20) - 10
            );
            candidate = mob.field_70170_p.func_175672_r(candidate);
            // After func_175672_r, a candidate needs func_175671_l under 5 and no player found
            // within 10; after 20 misses the mob's own position is used.
            if (mob.field_70170_p.func_175671_l(candidate) < 5 &&
                    mob.field_70170_p.func_184137_a(candidate.func_177958_n(), candidate.func_177956_o(), candidate.func_177952_p(), 10, false) == null) {
                return candidate;
            }
        }
        return mobPos;
    }

    @Override
    public void func_75249_e() {
        mob.setEscapeMode(true, escapePos);
        // With escape mode set and aggro cleared, func_75250_a stays false until the mob is made
        // aggro again.
        mob.setAggro(false);
        mob.func_70624_b(null);
        mob.func_70661_as().func_75492_a(escapePos.func_177958_n(), escapePos.func_177956_o(), escapePos.func_177952_p(), 1.5);
    }

    @Override
    public void func_75246_d() {
        // Clearing the flag ends the goal through func_75253_b on either path completion or
        // func_174818_b below 4.0.
        if (mob.func_70661_as().func_75500_f() || mob.func_174818_b(escapePos) < 4.0) {
            mob.setEscapeMode(false, null);
        }
    }

    @Override
    public boolean func_75253_b() {
        return mob.isEscapeMode();
    }

    @Override
    public void func_75251_c() {
        mob.setEscapeMode(false, null);
    }
}
