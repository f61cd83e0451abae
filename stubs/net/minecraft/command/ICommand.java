// Stand-in for Minecraft's ICommand (see README): a slash command
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

public interface ICommand {
    /**
     * Minecraft's interface also requires alias, permission and tab-completion methods.
     */
    String func_71517_b();

    String func_71518_a(ICommandSender sender);

    void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;
}
