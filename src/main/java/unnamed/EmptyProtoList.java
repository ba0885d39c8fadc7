/*
 * Reads and size pass straight to the backing ArrayList, while inserts first pass the
 * ensureMutable check. The shared EMPTY instance is marked not mutable in the static block, and
 * copyWithCapacity gives a separate list holding the same elements.
 */
package unnamed;

import java.util.ArrayList;

/** A repeated field's list over an array; EMPTY is the frozen empty one that fields start with. */
public final class EmptyProtoList extends AbstractProtoList {
    public static final EmptyProtoList EMPTY = new EmptyProtoList(0);

    static {
        EMPTY.mutable = false;
    }

    private final ArrayList items;

    public EmptyProtoList(int capacity) {
        items = new ArrayList(capacity);
    }

    @Override
    public ProtoList copyWithCapacity(int capacity) {
        // Capacity never drops below the current size: copying 5 elements with capacity 2 gives
        // capacity 5.
        EmptyProtoList copy = new EmptyProtoList(Math.max(capacity, items.size()));
        copy.items.addAll(items);
        return copy;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        items.add(index, element);
    }
}
