// Stand-in for Minecraft's Main (see README): starts loader, integrated server, player and client, then runs the console
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.block.Block;
import net.minecraft.block.BlockWallSign;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class Main {
    public final MinecraftServer server;
    public final EntityPlayerMP player;
    public final Minecraft mc;

    private Main(MinecraftServer server, EntityPlayerMP player, Minecraft mc) {
        this.server = server;
        this.player = player;
        this.mc = mc;
    }

    public static void main(String[] args) throws Throwable {
        Main main = start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.equals("quit")) break;
            try {
                main.command(line);
            } catch (Exception e) {
                System.out.println("[ERROR] " + line + ": " + e);
                e.printStackTrace();
            }
        }
        main.server.stop();
        System.out.flush();
        System.exit(0);
    }

    // Loads the mod, starts the integrated server and lets the player join; tests start the game here too.
    public static Main start(String... args) throws Throwable {
        long seed = 0;
        String typeName = "default";
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--seed")) seed = Long.parseLong(args[++i]);
            else if (args[i].equals("--worldType")) typeName = args[++i];
        }
        File runDir = new File("run").getAbsoluteFile();
        runDir.mkdirs();
        try {
            Loader.instance().loadMods(runDir, "com.example");
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        WorldType type = WorldType.byName(typeName);
        if (type == null) {
            System.err.println("Unknown world type: " + typeName);
            System.exit(1);
        }
        MinecraftServer server = new MinecraftServer(runDir, seed, type);
        Loader.instance().serverStarting(server);

        WorldServer world = server.func_71218_a(0);
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player");
        EntityPlayerMP player = new EntityPlayerMP(server, world, profile, new PlayerInteractionManager(world));
        BlockPos spawn = world.func_175672_r(world.func_175694_M());
        while (world.func_180495_p(spawn).func_185913_b()) spawn = spawn.func_177984_a();
        player.func_70012_b(spawn.func_177958_n() + 0.5, spawn.func_177956_o(), spawn.func_177952_p() + 0.5, 0.0F, 0.0F);
        server.func_184103_al().addPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));

        return new Main(server, player, new Minecraft(player));
    }

    // One console line, as typed.
    public void command(String line) {
        String[] a = line.split("\\s+");
        World w = player.field_70170_p;
        switch (a[0]) {
            case "tick":
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) {
                    server.tick();
                    mc.runTick();
                }
                return;
            case "look":
                look(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                return;
            case "break":
                BlockPos pos = pos(a, 1);
                IBlockState state = w.func_180495_p(pos);
                if (state.func_177230_c() == Blocks.field_150350_a) return;
                player.swingArm();
                if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(w, pos, state, player))) w.func_175655_b(pos, true);
                return;
            case "attack":
                player.swingArm();
                attack(w);
                return;
            case "respawn":
                if (player.func_110143_aJ() > 0) return;
                player.respawn();
                mc.displayGuiScreen(null);
                return;
            case "block":
                printBlock(w, pos(a, 1));
                return;
            case "reload":
                server.reload();
                mc.world.reload();
                return;
            default:
                if (line.startsWith("/")) vanilla(line.substring(1), w);
                else System.out.println("[ERROR] unknown input: " + line);
        }
    }

    private void vanilla(String cmd, World w) {
        String[] a = cmd.split("\\s+");
        if (a[0].equals("time") && a.length == 3 && a[1].equals("set")) {
            long t = a[2].equals("day") ? 1000 : a[2].equals("night") ? 13000 : Long.parseLong(a[2]);
            for (WorldServer ws : server.getLoadedWorlds()) ws.func_72877_b(t);
        } else if (a[0].equals("tp") && a.length == 4) {
            player.func_70012_b(coord(a[1], player.field_70165_t), coord(a[2], player.field_70163_u), coord(a[3], player.field_70161_v),
                    player.field_70177_z, player.field_70125_A);
        } else if (a[0].equals("setblock") && a.length == 5) {
            Block block = Block.getBlockFromName(a[4]);
            if (block == null) error("There is no such block with name " + a[4]);
            else w.func_175656_a(pos(a, 1), block.func_176223_P());
        } else if (a[0].equals("summon") && a.length == 5) {
            Entity e = EntityList.createEntityByIDFromName(new ResourceLocation(a[1]), w);
            if (e == null) {
                error("Unable to summon object");
                return;
            }
            e.func_70012_b(coord(a[2], player.field_70165_t), coord(a[3], player.field_70163_u), coord(a[4], player.field_70161_v), 0.0F, 0.0F);
            if (e instanceof EntityLightningBolt) w.func_72942_c(e);
            else w.func_72838_d(e);
        } else if (a[0].equals("give") && (a.length == 2 || a.length == 3)) {
            Item item = Item.getByNameOrId(a[1]);
            if (item == null) error("There is no such item with name " + a[1]);
            else player.field_71071_by.func_70441_a(new ItemStack(item, a.length == 3 ? Integer.parseInt(a[2]) : 1));
        } else {
            server.executeCommand(player, cmd);
        }
    }

    private void error(String message) {
        ITextComponent text = new TextComponentString("\u00a7c" + message);
        player.func_145747_a(text);
    }

    /**
     * Plain numbers are used as they stand here. Minecraft's teleport and summon add 0.5 to a
     * whole x or z number with no decimal point, which puts it at the block's middle.
     */
    private static double coord(String s, double current) {
        if (s.startsWith("~")) return current + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0);
        return Double.parseDouble(s);
    }

    private static BlockPos pos(String[] a, int i) {
        return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    private void look(double x, double y, double z) {
        Vec3d eyes = player.func_174824_e(1.0F);
        double dx = x - eyes.field_72450_a, dy = y - eyes.field_72448_b, dz = z - eyes.field_72449_c;
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        player.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, yaw, pitch);
    }

    private void attack(World w) {
        double reach = 3.0;
        Vec3d eyes = player.func_174824_e(1.0F);
        Vec3d end = eyes.func_178787_e(player.func_70040_Z().func_186678_a(reach));
        Entity target = null;
        double best = reach;
        for (Entity e : w.func_72872_a(EntityLivingBase.class, player.func_174813_aQ().func_186662_g(reach + 1))) {
            if (e == player) continue;
            RayTraceResult hit = e.func_174813_aQ().func_72327_a(eyes, end);
            if (hit != null && hit.field_72307_f.func_72438_d(eyes) <= best) {
                best = hit.field_72307_f.func_72438_d(eyes);
                target = e;
            }
        }
        if (target == null) return;
        RayTraceResult block = w.func_147447_a(eyes, end, false, true, false);
        if (block != null && block.field_72313_a == RayTraceResult.Type.BLOCK && block.field_72307_f.func_72438_d(eyes) < best) return;
        IAttributeInstance attr = player.func_110148_a(SharedMonsterAttributes.field_111264_e);
        target.func_70097_a(DamageSource.causePlayerDamage(player), attr == null ? 1.0F : (float) attr.func_111126_e());
    }

    private void printBlock(World w, BlockPos pos) {
        IBlockState state = w.func_180495_p(pos);
        System.out.println(pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p() + " "
                + state.func_177230_c().getRegistryName()
                + (state.func_177230_c() instanceof BlockWallSign ? " facing " + state.func_177229_b(BlockWallSign.field_176412_a) : ""));
        TileEntity te = w.func_175625_s(pos);
        if (te instanceof TileEntitySign) {
            ITextComponent[] lines = ((TileEntitySign) te).field_145915_a;
            for (int i = 0; i < lines.length; i++) System.out.println("sign line " + (i + 1) + ": " + lines[i].func_150260_c());
        }
    }
}
