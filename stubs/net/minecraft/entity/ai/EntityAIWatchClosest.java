// Stand-in for Minecraft's EntityAIWatchClosest (see README): looks at the nearest entity of a class for a while
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Non-player candidates are sought in a sphere here, where the library searches a box only three
 * blocks tall, and facing has none of the library's look-helper turn speeds.
 */
public class EntityAIWatchClosest extends EntityAIBase {
    private final EntityLiving entity;
    private final Class<? extends Entity> watchedClass;
    private final float maxDistance;
    private final float chance;
    private Entity closest;
    private int lookTime;

    public EntityAIWatchClosest(EntityLiving entity, Class<? extends Entity> watchedClass, float maxDistance) {
        this(entity, watchedClass, maxDistance, 0.02F);
    }

    public EntityAIWatchClosest(EntityLiving entity, Class<? extends Entity> watchedClass, float maxDistance, float chance) {
        this.entity = entity;
        this.watchedClass = watchedClass;
        this.maxDistance = maxDistance;
        this.chance = chance;
        func_75248_a(2);
    }

    @Override
    public boolean func_75250_a() {
        if (entity.func_70681_au().nextFloat() >= chance) return false;
        if (entity.func_70638_az() != null) {
            closest = entity.func_70638_az();
        } else if (watchedClass == EntityPlayer.class) {
            closest = entity.field_70170_p.func_72890_a(entity, maxDistance);
        } else {
            closest = null;
            for (Entity e : entity.field_70170_p.loadedEntityList)
                if (e != entity && watchedClass.isInstance(e) && entity.getDistanceSq(e) <= maxDistance * maxDistance
                        && (closest == null || entity.getDistanceSq(e) < entity.getDistanceSq(closest))) closest = e;
        }
        return closest != null;
    }

    @Override
    public boolean func_75253_b() {
        return closest.isEntityAlive() && entity.getDistanceSq(closest) <= maxDistance * maxDistance && lookTime > 0;
    }

    @Override
    public void func_75249_e() {
        lookTime = 40 + entity.func_70681_au().nextInt(40);
    }

    @Override
    public void func_75251_c() {
        closest = null;
    }

    @Override
    public void func_75246_d() {
        entity.setLookPosition(closest.field_70165_t, closest.field_70163_u + closest.func_70047_e(), closest.field_70161_v);
        lookTime--;
    }
}
