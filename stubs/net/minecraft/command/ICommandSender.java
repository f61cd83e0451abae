// Stand-in for Minecraft's ICommandSender (see README): who runs a command and gets its answers
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface ICommandSender {
    /**
     * Minecraft also requires a name and a command permission check.
     */
    void func_145747_a(ITextComponent message);

    World func_130014_f_();

    MinecraftServer func_184102_h();

    Entity func_174793_f();
}
