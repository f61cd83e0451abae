// Stand-in for Minecraft's EntityPig (see README): the pig animal
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityPig extends EntityAnimal {
    public EntityPig(World worldIn) {
        super(worldIn);
        func_70105_a(0.9F, 0.9F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        setHealthAndSpeed(10.0D, 0.25D);
    }
}
