package unnamed;

/** Futures that are done from the start. */
public final class FutureUtils {
    /** A future that is done, with no value. */
    public static final AdFuture DONE = done();

    private FutureUtils() {
    }

    private static AdFuture done() {
        SettableAdFuture future = new SettableAdFuture();
        future.set(null);
        return future;
    }

    public static FailedFuture immediateFailed(Throwable error) {
        return new FailedFuture(error);
    }
}
