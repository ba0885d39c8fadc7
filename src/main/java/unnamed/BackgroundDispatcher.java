package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** The context of blocking background work: the IO dispatcher. */
public final class BackgroundDispatcher {

    public static final CoroutineContext context = Dispatchers.getIO();

    private BackgroundDispatcher() {
    }
}
