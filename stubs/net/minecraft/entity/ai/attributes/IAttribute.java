// Stand-in for Minecraft's IAttribute (see README): a named attribute with a default and a range
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String getName();

    double getDefaultValue();

    double clampValue(double value);
}
