// Stand-in for Minecraft's PathNavigateGround (see README): the walking navigator; straight lines ignore its door and swim flags
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;

public class PathNavigateGround extends PathNavigate {
    public PathNavigateGround(EntityLiving entity) {
        super(entity);
    }

    /**
     * This and the next two setters ignore their flag; Minecraft stores it.
     */
    public void func_179688_b(boolean value) {
    }

    public void func_179691_c(boolean value) {
    }

    public void func_179693_d(boolean value) {
    }
}
