// Stand-in for Minecraft's WorldClient (see README): the client's view of a server world, plus entities only the client has
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.ISaveHandler;

public class WorldClient extends World {
    private final WorldServer server;
    private final List<Entity> clientEntities = new CopyOnWriteArrayList<Entity>();

    // blocks, time, provider, saved data and the server's entity and player lists are the server world's
    public WorldClient(WorldServer server) {
        super(server.func_72912_H(), server.field_73011_w, server.func_175693_T(), true, new Random(),
                server.loadedEntityList, server.field_73010_i);
        this.server = server;
    }

    @Override
    public Chunk getChunk(int cx, int cz) {
        return server.getChunk(cx, cz);
    }

    @Override
    public boolean isChunkLoaded(int cx, int cz) {
        return server.isChunkLoaded(cx, cz);
    }

    @Override
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        return server.func_180501_a(pos, state, flags);
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return server.func_175625_s(pos);
    }

    @Override
    public ISaveHandler func_72860_G() {
        return server.func_72860_G();
    }

    @Override
    protected void addEntity(Entity entity) {
        if (!clientEntities.contains(entity)) clientEntities.add(entity);
    }

    @Override
    public void removeEntity(Entity entity) {
        // Entities of the server world are left alone; Minecraft's removeEntity marks any entity
        // dead.
        if (clientEntities.contains(entity)) entity.func_70106_y();
    }

    @Override
    public void removeEntityDangerously(Entity entity) {
        if (clientEntities.remove(entity)) System.out.println("[ENTITY] removed " + describe(entity));
    }

    @Override
    protected Iterable<Entity> entitiesForQuery() {
        return getAllEntities();
    }

    // the server world's entities and the client's own
    public List<Entity> getAllEntities() {
        List<Entity> all = new ArrayList<Entity>(loadedEntityList);
        all.addAll(clientEntities);
        return all;
    }

    public void tickClientEntities() {
        for (Entity e : clientEntities) {
            if (!e.field_70128_L) e.func_70071_h_();
        }
        for (Entity e : clientEntities) {
            if (e.field_70128_L) removeEntityDangerously(e);
        }
    }

    // the server reloads its own entities; the client's own ones are gone after reopening
    @Override
    public void reload() {
        for (Entity e : clientEntities) removeEntityDangerously(e);
    }
}
