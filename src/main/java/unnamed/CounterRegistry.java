/*
 * Holds a singleton INSTANCE, a fixed DEFAULT_CONFIG ApiClient built once when the class loads,
 * and a public, mutable cachedConfig slot that starts as null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CounterRegistry {
    public static ApiClient cachedConfig;
    @NotNull
    public static final CounterRegistry INSTANCE = new CounterRegistry();
    public static final ApiClient DEFAULT_CONFIG = new ApiClient(12, null, null, null);
}
