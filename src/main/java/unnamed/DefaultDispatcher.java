package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher of CPU-bound work, sized to the processors. */
public final class DefaultDispatcher {

    public final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
}
