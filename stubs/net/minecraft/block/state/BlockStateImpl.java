// Stand-in for Minecraft's BlockStateContainer.StateImplementation (see README): the one IBlockState kind
package net.minecraft.block.state;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class BlockStateImpl implements IBlockState {
    private final Block block;
    private final Map<IProperty<?>, Comparable<?>> values;

    public BlockStateImpl(Block block, Map<IProperty<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    @Override
    public Block func_177230_c() {
        return block;
    }

    @Override
    public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
        if (!values.containsKey(property) || !property.getAllowedValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set " + property.getName() + "=" + value + " on " + this);
        }
        // Each call builds a new object here, where Minecraft hands back one shared instance for
        // each combination of values, so == between equal states can be false.
        Map<IProperty<?>, Comparable<?>> copy = new LinkedHashMap<IProperty<?>, Comparable<?>>(values);
        copy.put(property, value);
        return new BlockStateImpl(block, copy);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get " + property.getName() + " of " + this);
        }
        return (T) values.get(property);
    }

    @Override
    public boolean func_185913_b() {
        return block.isFullBlock();
    }

    @Override
    public float func_185887_b(World world, BlockPos pos) {
        return block.getBlockHardness();
    }

    @Override
    public int func_185906_d() {
        return block.getLightValue();
    }

    @Override
    public boolean equals(Object o) {
        // Equality here is by block and values; Minecraft's states compare by identity.
        return o instanceof BlockStateImpl && ((BlockStateImpl) o).block == block && ((BlockStateImpl) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    // e.g. minecraft:wooden_door[open=false,facing=north,half=lower]
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(String.valueOf(block.getRegistryName()));
        String sep = "[";
        for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet()) {
            s.append(sep).append(e.getKey().getName()).append('=').append(e.getValue().toString().toLowerCase(Locale.ROOT));
            sep = ",";
        }
        return values.isEmpty() ? s.toString() : s.append(']').toString();
    }
}
