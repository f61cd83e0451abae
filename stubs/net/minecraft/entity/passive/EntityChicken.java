// Stand-in for Minecraft's EntityChicken (see README): the chicken animal
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityChicken extends EntityAnimal {
    public EntityChicken(World worldIn) {
        super(worldIn);
        func_70105_a(0.4F, 0.7F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        setHealthAndSpeed(4.0D, 0.25D);
    }
}
