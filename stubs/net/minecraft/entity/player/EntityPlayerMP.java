// Stand-in for Minecraft's EntityPlayerMP (see README): the server's player: connection, chat lines, dimension change, respawn
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.Entity;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;
    private final MinecraftServer server;

    public EntityPlayerMP(MinecraftServer server, WorldServer worldIn, GameProfile profile, PlayerInteractionManager interactionManager) {
        super(worldIn, profile);
        this.server = server;
        interactionManager.player = this;
        this.field_71135_a = new NetHandlerPlayServer();
    }

    @Override
    public MinecraftServer func_184102_h() {
        return server;
    }

    @Override
    public void func_145747_a(ITextComponent message) {
        // Prints to standard output instead of sending a chat packet to the client as Minecraft
        // does.
        System.out.println("[CHAT] " + message.func_150260_c());
    }

    @Override
    public Entity changeDimension(int dimension, ITeleporter teleporter) {
        int from = field_71093_bK;
        Entity moved = super.changeDimension(dimension, teleporter);
        if (moved != null) MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, dimension));
        return moved;
    }

    // The death screen's button: full health, alive, at the spawn point (or world spawn), back in the world.
    public void respawn() {
        field_70128_L = false;
        func_70606_j(getMaxHealth());
        field_70143_R = 0;
        field_70159_w = field_70181_x = field_70179_y = 0;
        BlockPos spawn = getBedLocation() != null ? getBedLocation() : field_70170_p.func_175694_M();
        int y = spawn.func_177956_o();
        while (y < 255 && (solid(spawn, y) || solid(spawn, y + 1))) y++;
        func_70012_b(spawn.func_177958_n() + 0.5, y, spawn.func_177952_p() + 0.5, field_70177_z, 0.0F);
        if (!field_70170_p.loadedEntityList.contains(this)) field_70170_p.func_72838_d(this);
    }

    private boolean solid(BlockPos column, int y) {
        return field_70170_p.func_180495_p(new BlockPos(column.func_177958_n(), y, column.func_177952_p())).func_185913_b();
    }
}
