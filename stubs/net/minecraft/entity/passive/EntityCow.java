// Stand-in for Minecraft's EntityCow (see README): the cow animal
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityCow extends EntityAnimal {
    public EntityCow(World worldIn) {
        super(worldIn);
        func_70105_a(0.9F, 1.4F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        setHealthAndSpeed(10.0D, 0.2D);
    }
}
