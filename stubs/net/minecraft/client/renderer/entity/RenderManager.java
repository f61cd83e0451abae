// Stand-in for Minecraft's RenderManager (see README): finds each entity's renderer from the registered factories
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class RenderManager {
    public final TextureManager renderEngine;
    private final Map<Class<?>, Render<?>> renderers = new HashMap<>();

    public RenderManager(TextureManager renderEngine) {
        this.renderEngine = renderEngine;
    }

    // Walks up the entity's class hierarchy to the nearest class with a registered factory; null if none.
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> getEntityRenderObject(Entity entity) {
        for (Class<?> c = entity.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Render<?> r = renderers.get(c);
            if (r == null) {
                // Renderers are made on the first lookup in this stub; with Forge, Minecraft makes
                // them all at startup.
                IRenderFactory<?> factory = RenderingRegistry.getFactory(c);
                if (factory == null) continue;
                r = factory.createRenderFor(this);
                renderers.put(c, r);
            }
            return (Render<T>) r;
        }
        return null;
    }

    public <T extends Entity> void renderEntity(T entity, double x, double y, double z, float yaw, float partialTicks) {
        Render<T> r = getEntityRenderObject(entity);
        if (r != null) r.doRender(entity, x, y, z, yaw, partialTicks);
    }
}
