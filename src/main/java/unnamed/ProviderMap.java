package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A provider of a map of providers by key (dagger's MapProviderFactory), in insertion order. */
public class ProviderMap implements Factory {

    /** The capacity of a map builder before any entry. */
    public static int defaultSize = 0;

    public final Map<Object, Object> map;

    public ProviderMap(LinkedHashMap map) {
        this.map = Collections.unmodifiableMap(map);
    }

    public static ProviderMapBuilder builder(int size) {
        return new ProviderMapBuilder(size);
    }

    @Override
    public Object get() {
        return map;
    }
}
