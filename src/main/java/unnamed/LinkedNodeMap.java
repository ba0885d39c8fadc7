package unnamed;

import java.util.LinkedHashMap;

/** A map of LinkedNodes in insertion order, read through MapEntrySet views. */
public final class LinkedNodeMap {
    public final LinkedHashMap<Object, LinkedNode> nodes = new LinkedHashMap<>();
    public int size;

    /** The node of the key; with create, a new empty node when there is none. */
    public LinkedNode find(Object key, boolean create) {
        LinkedNode node = nodes.get(key);
        if (node == null && create) {
            node = new LinkedNode(key);
            nodes.put(key, node);
            size = nodes.size();
        }
        return node;
    }

    public void removeNode(LinkedNode node, boolean unlink) {
        nodes.remove(node.key);
        size = nodes.size();
    }

    public boolean containsKey(Object key) {
        return key != null && nodes.containsKey(key);
    }

    public void clear() {
        nodes.clear();
        size = 0;
    }
}
