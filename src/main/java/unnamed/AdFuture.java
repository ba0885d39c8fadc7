package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future of the ad SDK whose listeners run on their executor once it is done. */
public interface AdFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
