package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A provider of a map whose values are the values of its providers, made on each get. */
public final class LazyProviderMap extends ProviderMap {

    public LazyProviderMap(LinkedHashMap map) {
        super(map);
    }

    @Override
    public Object get() {
        Map<Object, Object> values = MapSizing.newLinkedHashMap(map.size());
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            values.put(entry.getKey(), ((Provider) entry.getValue()).get());
        }
        return values;
    }
}
