// Stand-in for Minecraft's TileEntitySign (see README): the four text lines of a sign
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class TileEntitySign extends TileEntity {
    public final ITextComponent[] field_145915_a = {new TextComponentString(""), new TextComponentString(""),
            new TextComponentString(""), new TextComponentString("")};

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        // Lines are plain text here, while the game stores them as JSON text components.
        for (int i = 0; i < 4; i++) field_145915_a[i] = new TextComponentString(tag.func_74779_i("Text" + (i + 1)));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        for (int i = 0; i < 4; i++) tag.func_74778_a("Text" + (i + 1), field_145915_a[i].func_150260_c());
        return tag;
    }
}
