package unnamed;

/** The next step of a run: once the previous one has ended, the step's own future. */
public final class StepFunction implements AsyncStep {
    public final int kind;
    public final StepRunner runner;
    public final CompletionCallback callback;
    public final AdFuture step;

    public StepFunction(int kind, StepRunner runner, CompletionCallback callback, AdFuture step) {
        this.kind = kind;
        this.runner = runner;
        this.callback = callback;
        this.step = step;
    }

    @Override
    public AdFuture apply(Object input) {
        return step;
    }
}
