/*
 * Each call to next records the returned node in last, and remove passes that node to the map and
 * clears it, so a second remove without a next throws IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** Walks a LinkedNodeMap's nodes (kind 0) or keys (kind 1); remove takes the last one out of the map. */
public final class MapIterator implements Iterator {
    public final LinkedNodeMap map;
    public final int kind;
    public final Iterator<LinkedNode> nodes;
    public LinkedNode last;

    public MapIterator(LinkedNodeMap map, int kind) {
        this.map = map;
        this.kind = kind;
        // The iterator walks a copy of the map's nodes, so changes that remove makes to the map do
        // not disturb the walk.
        this.nodes = new ArrayList<>(map.nodes.values()).iterator();
    }

    @Override
    public boolean hasNext() {
        return nodes.hasNext();
    }

    @Override
    public Object next() {
        last = nodes.next();
        return kind == 0 ? last : last.key;
    }

    @Override
    public void remove() {
        if (last == null) {
            throw new IllegalStateException();
        }
        map.removeNode(last, true);
        last = null;
    }
}
