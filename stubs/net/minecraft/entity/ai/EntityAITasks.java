// Stand-in for Minecraft's EntityAITasks (see README): runs tasks by priority, mutex bits and continue checks
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks {
    private static final int TICK_RATE = 3;
    private final List<Entry> entries = new ArrayList<Entry>();
    private final List<Entry> running = new ArrayList<Entry>();
    private int tickCount;

    public void func_75776_a(int priority, EntityAIBase task) {
        entries.add(new Entry(priority, task));
    }

    // Every 3rd tick each task is (re)checked: a running one stops when it may no longer run or
    // should not continue, an idle one starts when allowed and shouldExecute says so. Between those
    // ticks only the continue checks run. Then every running task is updated.
    public void onUpdateTasks() {
        if (tickCount++ % TICK_RATE == 0) {
            for (Entry e : entries) {
                if (e.running) {
                    if (!canRun(e) || !e.task.func_75253_b()) stop(e);
                } else if (canRun(e) && e.task.func_75250_a()) {
                    // Lower-priority tasks are always interrupted here; Minecraft keeps one that
                    // is not interruptible.
                    for (Entry other : new ArrayList<Entry>(running))
                        if (other.priority > e.priority && !compatible(e, other)) stop(other);
                    e.running = true;
                    e.task.func_75249_e();
                    running.add(e);
                }
            }
        } else {
            for (Entry e : new ArrayList<Entry>(running)) if (!e.task.func_75253_b()) stop(e);
        }
        for (Entry e : new ArrayList<Entry>(running)) e.task.func_75246_d();
    }

    // A task may run unless a running task of the same or a higher priority (lower or equal number)
    // shares a mutex bit with it; running lower-priority tasks that share one are interrupted.
    private boolean canRun(Entry e) {
        for (Entry other : running)
            if (other != e && e.priority >= other.priority && !compatible(e, other)) return false;
        return true;
    }

    private static boolean compatible(Entry a, Entry b) {
        return (a.task.getMutexBits() & b.task.getMutexBits()) == 0;
    }

    private void stop(Entry e) {
        e.running = false;
        running.remove(e);
        e.task.func_75251_c();
    }

    private static class Entry {
        final int priority;
        final EntityAIBase task;
        boolean running;

        Entry(int priority, EntityAIBase task) {
            this.priority = priority;
            this.task = task;
        }
    }
}
