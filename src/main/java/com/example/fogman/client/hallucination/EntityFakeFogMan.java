package com.example.fogman.client.hallucination;

import com.example.fogman.entity.FogManEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A fake fog man that lives only in the client's world; it vanishes once the player looks at it.
 */
@SideOnly(Side.CLIENT)
public class EntityFakeFogMan extends FogManEntity {

    public EntityFakeFogMan(World worldIn) {
        super(worldIn);
    }

    /**
     * The parent's func_70636_d is not called, so none of FogManEntity's logic there runs. The
     * only work left is removing itself once the local player looks at it.
     */
    @Override
    public void func_70636_d() {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        if (player != null && this.isPlayerLookingAtMe(player)) {
            this.func_70106_y();
        }
    }
}
