package unnamed;

import java.util.Map;

/** The cache parameters collected for an ad response, by name. */
public final class CacheParams {
    public final Map<String, Object> values;

    public CacheParams(Map<String, Object> values) {
        this.values = values;
    }
}
