// Stand-in for Forge's RenderingRegistry (see README): entity class -> renderer factory
package net.minecraftforge.fml.client.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.Entity;

public class RenderingRegistry {
    private static final Map<Class<? extends Entity>, IRenderFactory<?>> FACTORIES = new ConcurrentHashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> factory) {
        FACTORIES.put(entityClass, factory);
    }

    /**
     * Looks up a factory by exact class; Forge's RenderingRegistry has no such public method.
     */
    public static IRenderFactory<?> getFactory(Class<?> entityClass) {
        return FACTORIES.get(entityClass);
    }
}
