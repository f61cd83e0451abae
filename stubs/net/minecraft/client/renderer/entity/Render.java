// Stand-in for Minecraft's Render (see README): an entity renderer; rendering binds the entity's texture
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Rendering here only binds the entity's texture; the game's renderers also draw the model.
 */
public abstract class Render<T extends Entity> {
    protected final RenderManager renderManager;

    protected Render(RenderManager renderManager) {
        this.renderManager = renderManager;
    }

    protected abstract ResourceLocation func_110775_a(T entity);

    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        bindEntityTexture(entity);
    }

    protected boolean bindEntityTexture(T entity) {
        ResourceLocation texture = func_110775_a(entity);
        if (texture == null) return false;
        bindTexture(texture);
        return true;
    }

    public void bindTexture(ResourceLocation location) {
        renderManager.renderEngine.bindTexture(location);
    }
}
