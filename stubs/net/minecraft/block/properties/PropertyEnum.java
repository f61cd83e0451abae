// Stand-in for Minecraft's PropertyEnum (see README): a block-state property over enum values
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * No equals here either, so same-named instances differ, unlike Minecraft.
 */
public class PropertyEnum<T extends Enum<T>> implements IProperty<T> {
    private final String name;
    private final List<T> values;

    @SafeVarargs
    public PropertyEnum(String name, T... values) {
        this.name = name;
        this.values = Arrays.asList(values);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Collection<T> getAllowedValues() {
        return values;
    }
}
