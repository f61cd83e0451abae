// Stand-in for Minecraft's CommandBase (see README): a command with argument parsing helpers
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
    public static int func_175755_a(String input) throws CommandException {
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException e) {
            // Minecraft throws NumberInvalidException with a translation key instead.
            throw new CommandException("'%s' is not a valid number", input);
        }
    }
}
