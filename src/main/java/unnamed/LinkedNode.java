/*
 * Holds one fixed key and a changeable value as a map entry. The value is null until it is set.
 */
package unnamed;

import java.util.Map;

/** One key and value of a LinkedNodeMap. */
public final class LinkedNode implements Map.Entry {
    public final Object key;
    public Object value;

    public LinkedNode(Object key) {
        this.key = key;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }
}
