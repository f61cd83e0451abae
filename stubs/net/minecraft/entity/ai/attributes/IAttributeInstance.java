// Stand-in for Minecraft's IAttributeInstance (see README): one entity's value of an attribute
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
    IAttribute getAttribute();

    double getBaseValue();

    void func_111128_a(double baseValue);

    double func_111126_e();
}
