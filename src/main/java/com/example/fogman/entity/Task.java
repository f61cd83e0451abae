/*
 * Job contract: chosen by shouldExecute, begun by start, then updated each tick until isFinished.
 */
package com.example.fogman.entity;

public abstract class Task {
    protected EntityPhantomPlayer npc;

    public Task(EntityPhantomPlayer npc) {
        this.npc = npc;
    }

    public abstract boolean shouldExecute();
    public void start() {}
    public abstract void update();
    public abstract boolean isFinished();
}
