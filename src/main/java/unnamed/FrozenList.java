/*
 * Copies the source into a private ArrayList and reads through AbstractList, whose add, set and
 * remove throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An unchangeable copy of a collection.
 */
public final class FrozenList extends AbstractList<Object> {
    private final List<Object> items;

    private FrozenList(Collection<?> items) {
        // The copy keeps later changes to the source collection from showing in this list.
        this.items = new ArrayList<>(items);
    }

    public static FrozenList copyOf(Collection<?> items) {
        // An existing FrozenList is returned as is, since it cannot change.
        return items instanceof FrozenList ? (FrozenList) items : new FrozenList(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
