// Stand-in for Minecraft's PropertyBool (see README): a true/false block-state property
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

/**
 * No equals here, so two same-named instances differ, unlike Minecraft, where equal name and
 * values make them equal.
 */
public class PropertyBool implements IProperty<Boolean> {
    private final String name;

    public PropertyBool(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Collection<Boolean> getAllowedValues() {
        return Arrays.asList(false, true);
    }
}
