package unnamed;

import java.util.Collections;
import java.util.HashMap;

/** A persistent map: put gives a new map and leaves this one as it was. */
public final class EntryMap {
    public static final EntryMap EMPTY = new EntryMap(new EntryNode(Collections.emptyMap()), 0);

    public final EntryNode root;
    public final int size;

    public EntryMap(EntryNode root, int size) {
        this.root = root;
        this.size = size;
    }

    public Object get(Object key) {
        return root.entries.get(key);
    }

    public EntryMap put(Object key, Object value) {
        HashMap<Object, Object> copy = new HashMap<>(root.entries);
        boolean added = !copy.containsKey(key);
        copy.put(key, value);
        return new EntryMap(new EntryNode(copy), added ? size + 1 : size);
    }
}
