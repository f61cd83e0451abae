// Stand-in for Minecraft's CommandException (see README): a command failed; its message goes to the sender in red
package net.minecraft.command;

public class CommandException extends Exception {
    private static final long serialVersionUID = 1L;

    public CommandException(String message, Object... args) {
        // Formats at once; Minecraft keeps a translation key and its arguments.
        super(args.length == 0 ? message : String.format(message, args));
    }
}
