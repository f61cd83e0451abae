// Stand-in for Minecraft's Path (see README): a straight line to one point, or to an entity that may move
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;

public class Path {
    private final double x, y, z;
    private final Entity target;
    private boolean finished;

    public Path(double x, double y, double z) {
        this(x, y, z, null);
    }

    public Path(Entity target) {
        this(target.field_70165_t, target.field_70163_u, target.field_70161_v, target);
    }

    private Path(double x, double y, double z, Entity target) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.target = target;
    }

    public double getX() {
        // This follows the target's live position, while the game's Path is a fixed array of
        // points.
        return target != null ? target.field_70165_t : x;
    }

    public double getY() {
        return target != null ? target.field_70163_u : y;
    }

    public double getZ() {
        return target != null ? target.field_70161_v : z;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished() {
        finished = true;
    }
}
