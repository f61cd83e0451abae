// Stand-in for Minecraft's MinecraftServer (see README): the integrated server: its worlds, players, commands and tasks
package net.minecraft.server;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldType;
import net.minecraft.world.gen.structure.template.TemplateManager;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class MinecraftServer {
    private final WorldInfo worldInfo;
    private final MapStorage mapStorage = new MapStorage();
    private final TemplateManager templates = new TemplateManager();
    private final ISaveHandler saveHandler = () -> templates;
    private final Map<Integer, WorldServer> worlds = new ConcurrentHashMap<Integer, WorldServer>();
    private final List<WorldServer> loadedWorlds = new CopyOnWriteArrayList<WorldServer>();
    private final PlayerList playerList = new PlayerList(this);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<Runnable>();
    private final Map<String, ICommand> commands = new ConcurrentHashMap<String, ICommand>();

    // makes the overworld at once
    public MinecraftServer(File runDir, long seed, WorldType type) {
        this.worldInfo = new WorldInfo(seed, type);
        DimensionManager.setServer(this);
        func_71218_a(0);
    }

    public WorldInfo getWorldInfo() {
        return worldInfo;
    }

    public MapStorage getMapStorage() {
        return mapStorage;
    }

    public ISaveHandler getSaveHandler() {
        return saveHandler;
    }

    // the dimension's world, made on first use; null for a dimension that is not registered
    public WorldServer func_71218_a(int dimension) {
        WorldServer w = worlds.get(dimension);
        if (w != null || !DimensionManager.isDimensionRegistered(dimension)) return w;
        synchronized (worlds) {
            w = worlds.get(dimension);
            if (w == null) {
                w = new WorldServer(this, dimension);
                worlds.put(dimension, w);
                loadedWorlds.add(w);
            }
            return w;
        }
    }

    public WorldServer getWorld(int dimension) {
        return func_71218_a(dimension);
    }

    // null when that world was not made yet
    public WorldServer getWorldIfLoaded(int dimension) {
        return worlds.get(dimension);
    }

    public Iterable<WorldServer> getLoadedWorlds() {
        return loadedWorlds;
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    /**
     * Always queued for the next tick here, while the game runs the task at once when called on
     * the server thread.
     */
    public void func_152344_a(Runnable task) {
        tasks.add(task);
    }

    // one game tick: every loaded world, then the scheduled tasks
    public void tick() {
        // Worlds tick before the queued tasks here, while the game runs its queued tasks first.
        for (WorldServer w : loadedWorlds) w.tick();
        Runnable task;
        while ((task = tasks.poll()) != null) task.run();
    }

    public void registerCommand(ICommand command) {
        // Aliases are not registered here, unlike in the game's command handler.
        commands.put(command.func_71517_b(), command);
    }

    public void executeCommand(ICommandSender sender, String line) {
        String text = line.trim().startsWith("/") ? line.trim().substring(1) : line.trim();
        String[] parts = text.split("\\s+");
        // No permission check is made before running here, while the game refuses a sender that
        // lacks permission.
        ICommand command = commands.get(parts[0]);
        if (command == null) {
            sender.func_145747_a(new TextComponentString("\u00a7cUnknown command. Try /help for a list of commands"));
            return;
        }
        try {
            command.func_184881_a(this, sender, Arrays.copyOfRange(parts, 1, parts.length));
        } catch (CommandException e) {
            sender.func_145747_a(new TextComponentString("\u00a7c" + e.getMessage()));
        } catch (RuntimeException e) {
            sender.func_145747_a(new TextComponentString("\u00a7cAn unknown error occurred while attempting to perform this command"));
            e.printStackTrace();
        }
    }

    // as quitting and reopening the world: entities and saved data go through NBT
    public void reload() {
        for (WorldServer w : loadedWorlds) w.reload();
        mapStorage.reload();
    }

    public void stop() {
        for (WorldServer w : loadedWorlds) MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(w));
    }
}
