// Stand-in for Minecraft's Minecraft (see README): the client: its player and world view, ticks and frames
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    public EntityPlayerSP player;
    public EntityPlayerSP field_71439_g;
    public WorldClient world;
    public WorldClient field_71441_e;
    public GuiScreen currentScreen;
    public int displayWidth = 854;
    public int displayHeight = 480;

    private final EntityPlayerMP serverPlayer;
    private final TextureManager textureManager = new TextureManager();
    private final RenderManager renderManager = new RenderManager(textureManager);
    private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<>();
    private WorldServer viewedWorld;
    private String lastFog;

    public Minecraft(EntityPlayerMP serverPlayer) {
        instance = this;
        this.serverPlayer = serverPlayer;
        followServerPlayer();
    }

    public static Minecraft getMinecraft() { return instance; }

    public static Minecraft func_71410_x() { return getMinecraft(); }

    public TextureManager getTextureManager() { return textureManager; }

    /**
     * Here the task is always queued until the next runTick, even when called on the game's own
     * thread, and nothing is returned. Minecraft runs the task at once on its own thread and
     * returns a future.
     */
    public void addScheduledTask(Runnable task) { scheduledTasks.add(task); }

    public void func_152344_a(Runnable task) { addScheduledTask(task); }

    public void displayGuiScreen(GuiScreen gui) {
        // A null screen just clears the current one here. Minecraft puts up the main menu when
        // there is no world, or the death screen while the player is dead.
        GuiOpenEvent event = new GuiOpenEvent(gui);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        gui = event.getGui();
        currentScreen = gui;
        if (gui != null) System.out.println("[GUI] " + gui.getClass().getSimpleName());
    }

    private void setView(WorldClient w, EntityPlayerSP p) {
        world = field_71441_e = w;
        player = field_71439_g = p;
    }

    // A new client world (and player in it) whenever the server player is in another world.
    private void followServerPlayer() {
        if (viewedWorld != serverPlayer.field_70170_p) {
            viewedWorld = (WorldServer) serverPlayer.field_70170_p;
            WorldClient w = new WorldClient(viewedWorld);
            setView(w, new EntityPlayerSP(w, serverPlayer.getGameProfile()));
        }
        player.followServerPlayer(serverPlayer);
    }

    public void runTick() {
        followServerPlayer();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        for (Runnable task; (task = scheduledTasks.poll()) != null; ) task.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        world.tickClientEntities();
        if (player.func_110143_aJ() <= 0 && currentScreen == null) displayGuiScreen(new GuiGameOver(null));
        renderFrame();
    }

    private void renderFrame() {
        Vec3d fog = world.field_73011_w.func_76562_b(0.0F, 1.0F);
        float r = (float) fog.field_72450_a, g = (float) fog.field_72448_b, b = (float) fog.field_72449_c;
        EntityViewRenderEvent.FogColors fogEvent = new EntityViewRenderEvent.FogColors(r, g, b);
        MinecraftForge.EVENT_BUS.post(fogEvent);
        String fogLine = "[FOG] " + fogEvent.getRed() + " " + fogEvent.getGreen() + " " + fogEvent.getBlue();
        boolean changed = fogEvent.getRed() != r || fogEvent.getGreen() != g || fogEvent.getBlue() != b;
        if (changed ? !fogLine.equals(lastFog) : lastFog != null) System.out.println(fogLine); // a tint begins, changes or ends
        lastFog = changed ? fogLine : null;
        for (Entity e : world.getAllEntities()) {
            if (e == serverPlayer) continue;
            double dx = e.field_70165_t - player.field_70165_t, dy = e.field_70163_u - player.field_70163_u, dz = e.field_70161_v - player.field_70161_v;
            if (dx * dx + dy * dy + dz * dz > 64 * 64) continue;
            renderManager.renderEntity(e, dx, dy, dz, e.field_70177_z, 1.0F);
        }
        if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(ElementType.ALL))) {
            if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(ElementType.CHAT))) {
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(ElementType.CHAT));
            }
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(ElementType.ALL));
        }
    }
}
