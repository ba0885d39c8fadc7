package unnamed;

/** A failed step: the callback hears the failure, and the run goes on with the next step. */
public final class StepErrorHandler implements AsyncStep {
    public final CompletionCallback callback;
    public final int kind;

    public StepErrorHandler(CompletionCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public AdFuture apply(Object error) {
        callback.zza((Throwable) error);
        return FutureUtils.DONE;
    }
}
