// Stand-in for Minecraft's RangedAttribute (see README): an attribute whose value is clamped to [min, max]
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final String name;
    private final double defaultValue, min, max;

    /**
     * Minecraft rejects min above max; this does not.
     */
    public RangedAttribute(String name, double defaultValue, double min, double max) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public String getName() {
        return name;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public double clampValue(double value) {
        return Math.max(min, Math.min(max, value));
    }
}
