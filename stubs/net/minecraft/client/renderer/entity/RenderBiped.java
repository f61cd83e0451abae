// Stand-in for Minecraft's RenderBiped (see README): renderer of a two-legged mob, player skin by default
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;

public class RenderBiped<T extends EntityLiving> extends RenderLiving<T> {
    private static final ResourceLocation DEFAULT_RES_LOC = new ResourceLocation("minecraft", "textures/entity/steve.png");

    public RenderBiped(RenderManager renderManager, ModelBiped model, float shadowSize) {
        // No render layers are added in this stub, unlike Minecraft.
        super(renderManager, model, shadowSize);
    }

    @Override
    protected ResourceLocation func_110775_a(T entity) {
        return DEFAULT_RES_LOC;
    }
}
