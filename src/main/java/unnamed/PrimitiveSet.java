package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A set of primitives by key, with its primary entry and its annotations by class. */
public final class PrimitiveSet {
    public final Map annotations = new HashMap();
    public final Map<Object, Object> entries = new HashMap<>();
    public Object primary;

    /** The primary entry. */
    public Object getPrimary() {
        return primary;
    }

    /** The primitive of entry. */
    public Object getPrimitive(Object entry) {
        return entries.get(entry);
    }
}
