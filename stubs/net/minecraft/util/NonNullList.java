// Stand-in for Minecraft's NonNullList (see README): a fixed-size list that refuses null
package net.minecraft.util;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> items;

    private NonNullList(List<E> items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Object[] array = new Object[size];
        // A null fill is not rejected here, while the game throws.
        Arrays.fill(array, fill);
        return new NonNullList<E>((List<E>) Arrays.asList(array));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public E set(int index, E element) {
        if (element == null) throw new NullPointerException();
        return items.set(index, element);
    }

    @Override
    public int size() {
        return items.size();
    }
}
