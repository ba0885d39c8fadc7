package unnamed;

/** The end of a run: the callback hears it and the runner is finished. */
public final class FinishListener implements AdFutureCallback {
    public final StepRunner runner;
    public final CompletionCallback callback;

    public FinishListener(StepRunner runner, CompletionCallback callback) {
        this.runner = runner;
        this.callback = callback;
    }

    @Override
    public void apply(Object value) {
        callback.zzb();
        runner.finish();
    }

    @Override
    public void onFailure(Throwable error) {
        callback.zza(error);
        runner.finish();
    }
}
