// Stand-in for Minecraft's PathNavigate (see README): walks an entity straight toward its path's end at speed * MOVEMENT_SPEED
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;

public abstract class PathNavigate {
    protected final EntityLiving entity;
    private Path path;
    private double speed;
    private int ticks, checkTick;
    private double checkX, checkZ;

    public PathNavigate(EntityLiving entity) {
        this.entity = entity;
    }

    /**
     * Always true here, since no path search is made. The game returns false when no path can be
     * found.
     */
    public boolean func_75492_a(double x, double y, double z, double speed) {
        return setPath(new Path(x, y, z), speed);
    }

    public boolean func_75497_a(Entity target, double speed) {
        return setPath(new Path(target), speed);
    }

    /**
     * A null path still gives true here, while the game clears the path and returns false for it.
     */
    public boolean setPath(Path newPath, double newSpeed) {
        path = newPath;
        speed = newSpeed;
        checkTick = ticks;
        checkX = entity.field_70165_t;
        checkZ = entity.field_70161_v;
        return true;
    }

    public Path func_75505_d() {
        return path;
    }

    public boolean func_75500_f() {
        return path == null || path.isFinished();
    }

    public void func_75499_g() {
        path = null;
    }

    // Done within 1 block (horizontally); given up when it moved under 1.5 blocks in 100 ticks.
    // Turns the entity toward the end and jumps when walking into a block.
    public void onUpdateNavigation() {
        ticks++;
        if (func_75500_f()) return;
        double dx = path.getX() - entity.field_70165_t, dz = path.getZ() - entity.field_70161_v;
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 1.0) {
            path.setFinished();
            return;
        }
        if (ticks - checkTick >= 100) {
            double mx = entity.field_70165_t - checkX, mz = entity.field_70161_v - checkZ;
            if (mx * mx + mz * mz < 1.5 * 1.5) {
                func_75499_g();
                return;
            }
            setPath(path, speed);
        }
        double step = Math.min(speed * entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), dist);
        entity.field_70159_w = dx / dist * step;
        entity.field_70179_y = dz / dist * step;
        entity.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        if (entity.collidedHorizontally && entity.field_70122_E) entity.setJumping(true);
    }
}
