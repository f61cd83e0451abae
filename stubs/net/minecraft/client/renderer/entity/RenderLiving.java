// Stand-in for Minecraft's RenderLiving (see README): renderer of a living entity with a model
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLiving;

public abstract class RenderLiving<T extends EntityLiving> extends Render<T> {
    public RenderLiving(RenderManager renderManager, ModelBiped model, float shadowSize) {
        // The model and shadow size are dropped here, unlike Minecraft.
        super(renderManager);
    }
}
