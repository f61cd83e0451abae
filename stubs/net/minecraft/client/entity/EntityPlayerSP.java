// Stand-in for Minecraft's EntityPlayerSP (see README): the client's player, a mirror of the server player
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(World world, GameProfile profile) {
        super(world, profile);
    }

    // Copies the server player's position, rotation, dimension and health.
    public void followServerPlayer(EntityPlayerMP server) {
        func_70080_a(server.field_70165_t, server.field_70163_u, server.field_70161_v, server.field_70177_z, server.field_70125_A);
        field_71093_bK = server.field_71093_bK;
        func_70606_j(server.func_110143_aJ());
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        System.out.println("[CHAT] " + component.func_150260_c());
    }
}
