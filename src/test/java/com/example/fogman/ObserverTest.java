/*
 * Checks the observer mob in seed 3 games with the time set to 1000. The first two tests go to
 * dimension 12 and read the [BLOCK] lines each tick returns, then go back to dimension 0. The
 * third summons observers in the overworld through vanishes, changing distance, view angle and a
 * wall one at a time.
 */
package com.example.fogman;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fogman.entity.stalker.EntityObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class ObserverTest {

    @Test
    void observersWanderAroundThePlayerAndSwapPlanksOrPlaceSigns() throws Throwable {
        EntityPlayerMP player = Game.start("--seed", "3").player;
        Game.run("/time set 1000", "/dimensiontp 12");
        World world = player.field_70170_p;
        int x = (int) player.field_70165_t, z = (int) player.field_70161_v, ground = world.func_175672_r(new BlockPos(x, 0, z)).func_177956_o();
        // the player stands on a pillar 7 high, so a walk toward the player's own height is told from a random one
        for (int y = ground; y < ground + 7; y++) Game.run("/setblock " + x + " " + y + " " + z + " minecraft:planks");
        int oy = world.func_175672_r(new BlockPos(x + 5, 0, z)).func_177956_o();
        Game.run("/tp " + (x + 0.5) + " " + (ground + 7) + " " + (z + 0.5), "/summon fogman:observer ~5 " + oy + " ~");
        EntityObserver observer = observers(world).get(0);

        boolean wandered = false, changed = false;
        // The loop ends after 600 ticks or as soon as both a wander and a block change have been
        // seen.
        for (int i = 0; i < 600 && !(wandered && changed); i++) {
            for (EntityObserver other : observers(world)) if (other != observer) other.func_70106_y();
            // one that strayed out of the player's 12 blocks is put back
            if (Math.hypot(observer.field_70165_t - x, observer.field_70161_v - z) > 7) observer.func_70107_b(x + 5.5, oy, z + 0.5);
            // only this observer is left to break a plank (air first) or to place a sign
            changed |= Game.run("tick 1").matches("(?s).*\\[BLOCK\\] [-0-9 ]+ minecraft:(air|standing_sign|wall_sign)\n.*");
            Path path = observer.func_70661_as().func_75505_d();
            // Only path targets at the player's exact y count. Then d, the horizontal distance
            // from target to player, must fall from 3 to 9.
            if (path != null && path.getY() == player.field_70163_u) {
                double d = Math.hypot(path.getX() - player.field_70165_t, path.getZ() - player.field_70161_v);
                wandered |= d >= 3 && d <= 9;
            }
        }
        assertTrue(wandered, "walked toward a spot 3-9 blocks from the player");
        assertTrue(changed, "swapped a plank or placed a sign");
        assertFalse(observer.field_70128_L);
        observer.func_70106_y();
        Game.run("/dimensiontp 0", "tick 1");
    }

    @Test
    void anObserversWallSignHangsOnTheWallBehindIt() throws Throwable {
        EntityPlayerMP player = Game.start("--seed", "3").player;
        Game.run("/time set 1000", "/dimensiontp 12");
        World world = player.field_70170_p;
        int signs = 0;
        for (int i = 0; i < 1000 && signs == 0; i++) {
            // Each wall_sign line gives the x y z text, used both as the block command's argument
            // and to build the BlockPos.
            Matcher m = Pattern.compile("\\[BLOCK\\] (-?\\d+ -?\\d+ -?\\d+) minecraft:wall_sign\n").matcher(Game.run("tick 1"));
            while (m.find()) {
                String shown = Game.run("block " + m.group(1)).trim();
                String[] at = m.group(1).split(" ");
                BlockPos sign = new BlockPos(Integer.parseInt(at[0]), Integer.parseInt(at[1]), Integer.parseInt(at[2]));
                // The facing is whatever follows " facing " on the first line of the block
                // command's output. It must match an EnumFacing constant name exactly, or valueOf
                // throws.
                EnumFacing facing = EnumFacing.valueOf(shown.split("\n")[0].replaceAll(".* facing ", ""));
                // The block one step opposite the facing, behind the sign, is tested; the shown
                // text serves as the failure message.
                assertTrue(world.func_180495_p(sign.func_177972_a(facing.func_176734_d())).func_185913_b(), shown);
                signs++;
            }
        }
        assertTrue(signs > 0, "an observer hung a wall sign");
        Game.run("/dimensiontp 0", "tick 1");
    }

    @Test
    void anObserverVanishesOnlyWhenLookedAtFromNearWithAClearView() throws Throwable {
        Game.start("--seed", "3");
        World world = Game.main.server.func_71218_a(0);
        Game.run("/time set 1000", "/tp 0.5 " + world.func_175672_r(new BlockPos(0, 0, 0)).func_177956_o() + " 0.5");
        // Relative to the first call, the others move the look 25 degrees aside, the observer to
        // 20 blocks ahead, or a wall in between.
        assertTrue(vanishes(world, 10, 0, false));
        assertFalse(vanishes(world, 10, 25, false));
        assertFalse(vanishes(world, 20, 0, false));
        assertFalse(vanishes(world, 10, 0, true));
    }

    /**
     * Summons an observer on the ground ahead blocks along +x, turns the player toward its eye
     * height at degreesAside off +x, and ticks once. It reports whether the observer was flagged
     * dead, then removes the observer and any wall. For example, ahead 10 at 25 degrees aims at x
     * ≈ 9.56, z ≈ 4.73, over 4 blocks from the observer.
     */
    private static boolean vanishes(World world, int ahead, double degreesAside, boolean wall) {
        int y = (int) Game.main.player.field_70163_u;
        // The wall is three planks high at x 5 from the player's y up, between the player at x 0.5
        // and an observer 10 blocks ahead.
        for (int dy = 0; wall && dy < 3; dy++) Game.run("/setblock 5 " + (y + dy) + " 0 minecraft:planks");
        Game.run("/summon fogman:observer " + (ahead + 0.5) + " " + world.func_175672_r(new BlockPos(ahead, 0, 0)).func_177956_o() + " 0.5");
        EntityObserver observer = observers(world).get(0);
        double a = Math.toRadians(degreesAside);
        Game.run("look " + (0.5 + ahead * Math.cos(a)) + " " + (observer.field_70163_u + observer.func_70047_e()) + " "
                + (0.5 + ahead * Math.sin(a)), "tick 1");
        boolean gone = observer.field_70128_L;
        observer.func_70106_y();
        for (int dy = 0; wall && dy < 3; dy++) Game.run("/setblock 5 " + (y + dy) + " 0 minecraft:air");
        return gone;
    }

    private static List<EntityObserver> observers(World world) {
        List<EntityObserver> list = new ArrayList<>();
        // Entities with field_70128_L set are left out, so a caller's get(0) throws
        // IndexOutOfBoundsException when no live observer exists.
        for (Entity e : world.loadedEntityList) if (e instanceof EntityObserver && !e.field_70128_L) list.add((EntityObserver) e);
        return list;
    }
}
