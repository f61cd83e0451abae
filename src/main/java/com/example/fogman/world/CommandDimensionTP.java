/*
 * Handles the dimensiontp command: it parses the first argument as an integer dimension id and, if
 * the sender is a server player, moves that player to that dimension.
 */
package com.example.fogman.world;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * CommandDimensionTP.java
 * Erlaubt Spielern, sich per /dimensiontp <dimensionsId> in eine Dimension zu teleportieren.
 * Beispiel: /dimensiontp 12
 */
public class CommandDimensionTP extends CommandBase {

    @Override
    public String func_71517_b() {
        return "dimensiontp";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "dimensiontp <dimension_id>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Any arguments after the first are ignored.
        if (args.length < 1) {
            throw new CommandException("Need dimension id", new Object[0]);
        }
        // Input that is not a number makes parseInt throw a command exception, which stops the
        // command before any teleport happens.
        int dim = func_175755_a(args[0]);

        // A sender that is not a player, such as the console, gets no teleport and no message.
        if (sender instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) sender;
            player.func_184204_a(dim);
        }
    }
}
