// Stand-in for Minecraft's EntityItem (see README): a dropped stack that falls, is picked up by players, expires after 6000 ticks
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack stack = ItemStack.field_190927_a;
    private int age, pickupDelay;

    public EntityItem(World worldIn) {
        super(worldIn);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World worldIn, double x, double y, double z, ItemStack stack) {
        this(worldIn);
        func_70107_b(x, y, z);
        this.stack = stack;
        field_70177_z = field_70146_Z.nextFloat() * 360.0F;
        field_70159_w = field_70146_Z.nextDouble() * 0.2 - 0.1;
        field_70181_x = 0.2;
        field_70179_y = field_70146_Z.nextDouble() * 0.2 - 0.1;
    }

    public void setDefaultPickupDelay() {
        pickupDelay = 10;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70128_L) return;
        if (pickupDelay > 0) pickupDelay--;
        if (!hasNoGravity()) field_70181_x -= 0.04;
        func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        double drag = field_70122_E ? 0.588 : 0.98;
        field_70159_w *= drag;
        field_70181_x *= 0.98;
        field_70179_y *= drag;
        // Expiry at 6000 ticks matches Minecraft, but this stub never merges with nearby equal
        // stacks, which Minecraft's dropped items do.
        if (++age >= 6000 || stack.func_190926_b()) {
            func_70106_y();
            return;
        }
        if (field_70170_p.field_72995_K || pickupDelay > 0) return;
        for (EntityPlayer player : field_70170_p.field_73010_i) {
            if (player.isEntityAlive() && player.func_174813_aQ().func_186662_g(1.0).func_72326_a(func_174813_aQ())) {
                // This stub posts no Forge item pickup event, unlike Minecraft's pickup path.
                player.field_71071_by.func_70441_a(stack);
                if (stack.func_190926_b()) {
                    func_70106_y();
                    return;
                }
            }
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74782_a("Item", stack.func_77955_b(new NBTTagCompound()));
        compound.func_74768_a("Age", age);
        compound.func_74768_a("PickupDelay", pickupDelay);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        stack = new ItemStack(compound.func_74775_l("Item"));
        age = compound.func_74762_e("Age");
        pickupDelay = compound.func_74762_e("PickupDelay");
    }
}
