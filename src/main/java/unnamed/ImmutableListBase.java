/*
 * A fixed list read straight from the array it is given, which is stored without copying;
 * AbstractList's add, set and remove throw.
 */
package unnamed;

import java.util.AbstractList;

/** A list that cannot change after it is built. */
public class ImmutableListBase extends AbstractList {
    private final Object[] items;

    public ImmutableListBase(Object[] items) {
        this.items = items;
    }

    public static ImmutableListBase of(Object item) {
        return new ImmutableListBase(new Object[]{item});
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
