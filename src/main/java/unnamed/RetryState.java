package unnamed;

/** A retry offered to the user: what it runs and whether it was taken. */
public final class RetryState {
    public boolean handled;
    public final Object onRetry;

    public RetryState(Object onRetry) {
        this.onRetry = onRetry;
    }
}
