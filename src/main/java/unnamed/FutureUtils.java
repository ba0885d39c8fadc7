package unnamed;

/** Futures that are done from the start. */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static FailedFuture immediateFailed(Throwable error) {
        return new FailedFuture(error);
    }
}
