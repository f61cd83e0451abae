// Stand-in for Minecraft's ITextComponent (see README): a piece of chat text
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150260_c();

    default String getUnformattedText() {
        return func_150260_c();
    }
}
