// Stand-in for Minecraft's EntityAIWanderAvoidWater (see README): wanders, but not to a spot in water
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class EntityAIWanderAvoidWater extends EntityAIWander {
    public EntityAIWanderAvoidWater(EntityCreature entity, double speed) {
        super(entity, speed);
    }

    @Override
    protected Vec3d getPosition() {
        for (int i = 0; i < 10; i++) {
            Vec3d spot = randomSpot();
            BlockPos pos = new BlockPos(spot.x, spot.y, spot.z);
            if (entity.field_70170_p.func_180495_p(pos).func_177230_c() != Blocks.field_150355_j
                    && entity.field_70170_p.func_180495_p(pos.func_177977_b()).func_177230_c() != Blocks.field_150355_j) return spot;
        }
        return null;
    }
}
