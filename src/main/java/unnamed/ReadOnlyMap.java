/*
 * Copies the given map into an unmodifiable LinkedHashMap, so later changes to the source are not
 * seen and iteration follows the source's order at copy time.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map that cannot be changed after it is made. */
public final class ReadOnlyMap extends AbstractMap {
    private final Map entries;

    public ReadOnlyMap(Map entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap(entries));
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public Set entrySet() {
        return entries.entrySet();
    }
}
