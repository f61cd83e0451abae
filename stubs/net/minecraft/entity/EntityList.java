// Stand-in for Minecraft's EntityList (see README): entity names <-> classes, creation by name and from NBT
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Names are plain strings here and lookup walks up superclasses, so a subclass inherits a
 * registered name; the game's registry matches the exact class and has no player entry.
 */
public class EntityList {
    private static final Map<String, Class<? extends Entity>> BY_NAME = new HashMap<String, Class<? extends Entity>>();
    private static final Map<Class<? extends Entity>, String> BY_CLASS = new HashMap<Class<? extends Entity>, String>();

    static {
        register(new ResourceLocation("minecraft", "cow"), EntityCow.class);
        register(new ResourceLocation("minecraft", "pig"), EntityPig.class);
        register(new ResourceLocation("minecraft", "sheep"), EntitySheep.class);
        register(new ResourceLocation("minecraft", "chicken"), EntityChicken.class);
        register(new ResourceLocation("minecraft", "item"), EntityItem.class);
        register(new ResourceLocation("minecraft", "lightning_bolt"), EntityLightningBolt.class);
        register(new ResourceLocation("minecraft", "player"), EntityPlayer.class);
    }

    public static void register(ResourceLocation name, Class<? extends Entity> entityClass) {
        BY_NAME.put(name.toString(), entityClass);
        BY_CLASS.put(entityClass, name.toString());
    }

    // The name of the entity's class, or of the nearest registered superclass (EntityPlayerMP -> minecraft:player).
    public static String getKey(Entity entity) {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            String name = BY_CLASS.get(c);
            if (name != null) return name;
        }
        return null;
    }

    public static Entity createEntityByIDFromName(ResourceLocation name, World world) {
        Class<? extends Entity> entityClass = BY_NAME.get(name.toString());
        if (entityClass == null) return null;
        try {
            return entityClass.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Entity createEntityFromNBT(NBTTagCompound tag, World world) {
        Entity entity = createEntityByIDFromName(new ResourceLocation(tag.func_74779_i("id")), world);
        if (entity != null) entity.readFromNBT(tag);
        return entity;
    }
}
