// Stand-in for Minecraft's EntityAIWander (see README): now and then walks to a random spot within 10 blocks
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.Vec3d;

/**
 * Picks a spot within 10 blocks on x and z at the mob's own height; the library also varies the
 * height and weights spots by path.
 */
public class EntityAIWander extends EntityAIBase {
    protected final EntityCreature entity;
    protected final double speed;
    protected final int executionChance;
    private Vec3d target;

    public EntityAIWander(EntityCreature entity, double speed) {
        this(entity, speed, 120);
    }

    public EntityAIWander(EntityCreature entity, double speed, int chance) {
        this.entity = entity;
        this.speed = speed;
        this.executionChance = chance;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        if (entity.func_70681_au().nextInt(executionChance) != 0) return false;
        target = getPosition();
        return target != null;
    }

    protected Vec3d getPosition() {
        return randomSpot();
    }

    protected Vec3d randomSpot() {
        return new Vec3d(entity.field_70165_t + entity.func_70681_au().nextInt(21) - 10, entity.field_70163_u,
                entity.field_70161_v + entity.func_70681_au().nextInt(21) - 10);
    }

    @Override
    public boolean func_75253_b() {
        return !entity.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        entity.func_70661_as().func_75492_a(target.x, target.y, target.z, speed);
    }
}
