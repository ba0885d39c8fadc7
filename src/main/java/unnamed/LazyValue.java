package unnamed;

import kotlin.Lazy;

/**
 * A value made on first use (Kotlin's Lazy under the name that its callers use).
 */
public interface LazyValue extends Lazy<Object> {
}
