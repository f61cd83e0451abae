// Stand-in for Minecraft's EntitySheep (see README): the sheep animal
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntitySheep extends EntityAnimal {
    public EntitySheep(World worldIn) {
        super(worldIn);
        func_70105_a(0.9F, 1.3F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        setHealthAndSpeed(8.0D, 0.23D);
    }
}
