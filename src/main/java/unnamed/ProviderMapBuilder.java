/*
 * Gathers key and provider pairs in insertion order, then wraps them in a ProviderMap.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Collects the keyed providers of a ProviderMap. */
public final class ProviderMapBuilder {

    private final LinkedHashMap<Object, Object> map;

    public ProviderMapBuilder(int size) {
        this.map = MapSizing.newLinkedHashMap(size);
    }

    public ProviderMapBuilder put(Object key, Object provider) {
        // A repeated key replaces the earlier provider but keeps that key's first position in
        // iteration.
        map.put(key, provider);
        return this;
    }

    public ProviderMapBuilder putEntry(Object key, Object provider) {
        return put(key, provider);
    }

    public ProviderMap build() {
        return new ProviderMap(map);
    }
}
