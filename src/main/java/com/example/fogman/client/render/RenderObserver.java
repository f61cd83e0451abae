/*
 * Draws the observer on the client as a biped model. The biped renderer asks func_110775_a for the
 * texture of each observer it draws and always gets one shared location, so every observer looks
 * the same.
 */
package com.example.fogman.client.render;

import com.example.fogman.entity.stalker.EntityObserver;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderObserver extends RenderBiped<EntityObserver> {

    /**
     * Resolves to fogman/textures/entity/observer.png in the resource packs.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("fogman", "textures/entity/observer.png");

    public RenderObserver(RenderManager renderManager) {
        super(renderManager, new ModelBiped(), 0.5F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityObserver entity) {
        return TEXTURE;
    }
}
