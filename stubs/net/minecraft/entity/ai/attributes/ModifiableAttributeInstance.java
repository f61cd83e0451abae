// Stand-in for Minecraft's ModifiableAttributeInstance (see README): base value, clamped by the attribute (no modifiers)
package net.minecraft.entity.ai.attributes;

/**
 * The value is only the clamped base; the library also applies attribute modifiers.
 */
public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private double baseValue;

    public ModifiableAttributeInstance(IAttribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.getDefaultValue();
    }

    public IAttribute getAttribute() {
        return attribute;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void func_111128_a(double value) {
        baseValue = value;
    }

    public double func_111126_e() {
        return attribute.clampValue(baseValue);
    }
}
