package unnamed;

/** Ends a run that had no steps: the callback hears it done. */
public final class EmptyResultTask implements Runnable {
    public final CompletionCallback callback;
    public final int kind;

    public EmptyResultTask(CompletionCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.zzb();
    }
}
