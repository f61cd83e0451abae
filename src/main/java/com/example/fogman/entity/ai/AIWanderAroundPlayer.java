/*
 * Moves the observer to a random point on a ring around a player found within 12.0. func_75250_a
 * stores that player in targetPlayer and func_75249_e reads it, so the two must run in that order.
 * The move lasts at most 60 func_75246_d calls.
 */
package com.example.fogman.entity.ai;

import com.example.fogman.entity.stalker.EntityObserver;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;

public class AIWanderAroundPlayer extends EntityAIBase {
    private final EntityObserver observer;
    private EntityPlayer targetPlayer;
    private double targetX, targetZ;
    private int timer;

    public AIWanderAroundPlayer(EntityObserver observer) {
        this.observer = observer;
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        targetPlayer = observer.field_70170_p.func_184137_a(observer.field_70165_t, observer.field_70163_u, observer.field_70161_v, 12.0, false);
        if (targetPlayer == null) return false;
        return observer.func_70681_au().nextInt(100) < 15;
    }

    @Override
    public void func_75249_e() {
        // angle spans 0 to 2π, and radius runs from 3 up to but not including 9. For example,
        // angle 0 with radius 5 puts the goal 5 units along +x from the player, at the player's z.
        double angle = observer.func_70681_au().nextDouble() * 2 * Math.PI;
        double radius = 3 + observer.func_70681_au().nextDouble() * 6;
        targetX = targetPlayer.field_70165_t + Math.cos(angle) * radius;
        targetZ = targetPlayer.field_70161_v + Math.sin(angle) * radius;
        // The player's own y is used as the goal height.
        observer.func_70661_as().func_75492_a(targetX, targetPlayer.field_70163_u, targetZ, 1.3);
        timer = 60;
    }

    @Override
    public boolean func_75253_b() {
        // Ends when the timer reaches 0 or func_75500_f turns true.
        return timer > 0 && !observer.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75246_d() {
        timer--;
    }
}
