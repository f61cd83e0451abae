/*
 * Keeps the observer in a timed state for 40 func_75246_d calls, entered on a 10% roll in
 * func_75250_a. Unlike the other goals here, it passes 0 to func_75248_a.
 */
package com.example.fogman.entity.ai;

import com.example.fogman.entity.stalker.EntityObserver;

import net.minecraft.entity.ai.EntityAIBase;

public class AIPeekAtPlayer extends EntityAIBase {
    private final EntityObserver entity;
    private int peekTimer = 0;

    public AIPeekAtPlayer(EntityObserver entity) {
        this.entity = entity;
        this.func_75248_a(0);
    }

    @Override
    public boolean func_75250_a() {
        entity.field_70170_p.func_184137_a(
                entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 20.0, false);
        // nextInt(100) < 10 passes for 10 of the 100 values.
        return entity.func_70681_au().nextInt(100) < 10;
    }

    @Override
    public void func_75249_e() {
        peekTimer = 40;
    }

    @Override
    public void func_75246_d() {
        peekTimer--;
        if (peekTimer <= 0) {

        }
    }

    @Override
    public boolean func_75253_b() {
        return peekTimer > 0;
    }
}
