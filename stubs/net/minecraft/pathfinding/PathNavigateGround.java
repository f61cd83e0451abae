// Stand-in for Minecraft's PathNavigateGround (see README): the walking navigator; door and swim flags are kept but straight lines ignore them
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;

public class PathNavigateGround extends PathNavigate {
    private boolean breakDoors, enterDoors, canSwim;

    public PathNavigateGround(EntityLiving entity) {
        super(entity);
    }

    public void func_179688_b(boolean value) {
        breakDoors = value;
    }

    public void func_179691_c(boolean value) {
        enterDoors = value;
    }

    public void func_179693_d(boolean value) {
        canSwim = value;
    }
}
