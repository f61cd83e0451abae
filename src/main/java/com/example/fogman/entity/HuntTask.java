/*
 * Feeds the phantom by killing animals. While hunger is below 18 and some animal lies within 32
 * blocks of its box, update chases the nearest one with the navigator. Once within 2 blocks, it
 * strikes through the phantom's own attack, adding 4 hunger for a killing hit. The task ends when
 * hunger is 18 or more or no animal remains.
 */
package com.example.fogman.entity;

import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;

public class HuntTask extends Task {
    private EntityLiving target;
    private int attackCooldown = 0;

    public HuntTask(EntityPhantomPlayer owner) {
        super(owner);
    }

    @Override
    public boolean shouldExecute() {
        return npc.isHungry() && findNearestAnimal() != null;
    }

    @Override
    public void start() {
        target = findNearestAnimal();
        attackCooldown = 0;
    }

    @Override
    public void update() {
        // A missing target, or one with the field_70128_L flag set, is replaced at once by the
        // current nearest animal; with none, the tick does nothing and isFinished ends the task.
        if (target == null || target.field_70128_L) {
            target = findNearestAnimal();
            if (target == null) return;
        }

        double distance = npc.func_70032_d(target);
        
        if (distance < 2.0) { // Melee range
            // The cooldown only counts down while in range, so hits land every 11 ticks there: set
            // to 10 after a hit, it reaches 0 ten ticks later and the next tick strikes.
            if (attackCooldown <= 0) {
                npc.func_70652_k(target);
                attackCooldown = 10;
                // Food is only counted when this hit kills the target; a dead mob lies a while
                // before it is removed, so its health tells.
                if (target.func_110143_aJ() <= 0.0F) {
                    npc.eat(4); // +4 hunger per kill
                }
            } else {
                attackCooldown--;
            }
        } else {
            npc.func_70661_as().func_75497_a(target, 1.0);
        }
    }

    private EntityLiving findNearestAnimal() {
        // Simple scan for animals
        List<EntityLiving> animals = npc.field_70170_p.func_175647_a(EntityLiving.class, npc.func_174813_aQ().func_186662_g(32.0), 
            entity -> entity instanceof EntityAnimal
                   || entity instanceof EntityChicken
                   || entity instanceof EntityPig
                   || entity instanceof EntityCow
                   || entity instanceof EntitySheep);
        
        EntityLiving nearest = null;
        double minDist = Double.MAX_VALUE;
        
        for (EntityLiving e : animals) {
            double d = npc.func_70032_d(e);
            if (d < minDist) {
                minDist = d;
                nearest = e;
            }
        }
        return nearest;
    }

    @Override
    public boolean isFinished() {
        return !npc.isHungry() || findNearestAnimal() == null;
    }
}
