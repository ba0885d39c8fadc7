package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** The immutable contents of an EntryMap: a change gives a new node and leaves this one as it was. */
public final class EntryNode {
    final Map<Object, Object> entries;

    EntryNode(Map<Object, Object> entries) {
        this.entries = entries;
    }

    /** This node when key is absent, null when nothing would be left, else a node without key. */
    public EntryNode remove(int hash, int shift, Object key) {
        if (!entries.containsKey(key) || Objects.hashCode(key) != hash) {
            return this;
        }
        if (entries.size() == 1) {
            return null;
        }
        HashMap<Object, Object> copy = new HashMap<>(entries);
        copy.remove(key);
        return new EntryNode(copy);
    }
}
