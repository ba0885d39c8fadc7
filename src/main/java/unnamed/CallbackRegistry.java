package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Callbacks that are registered until their owner removes them. */
public final class CallbackRegistry {
    public static final Object LOCK = new Object();
    public static final Set<Object> ENTRIES = new HashSet<>();
}
