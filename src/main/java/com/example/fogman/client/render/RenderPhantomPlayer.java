/*
 * Renders the phantom player on the client with a biped model. The base renderer takes the texture
 * from func_110775_a, which returns one constant location, so how a phantom looks never depends on
 * its own fields.
 */
package com.example.fogman.client.render;

import com.example.fogman.entity.EntityPhantomPlayer;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderPhantomPlayer extends RenderBiped<EntityPhantomPlayer> {

    /**
     * Resolves to fogman/textures/entity/phantom_player.png in the resource packs.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("fogman", "textures/entity/phantom_player.png");

    public RenderPhantomPlayer(RenderManager renderManager) {
        super(renderManager, new ModelBiped(), 0.5F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityPhantomPlayer entity) {
        return TEXTURE;
    }
}
