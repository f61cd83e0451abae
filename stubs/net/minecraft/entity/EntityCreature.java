// Stand-in for Minecraft's EntityCreature (see README): a living entity that wanders and attacks by its AI
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving {
    /**
     * No home area or path weights here, unlike Minecraft.
     */
    public EntityCreature(World worldIn) {
        super(worldIn);
    }
}
