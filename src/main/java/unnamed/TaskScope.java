package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope: kotlinx.coroutines' CoroutineScope under the name that its callers use.
 */
public interface TaskScope extends CoroutineScope {
}
