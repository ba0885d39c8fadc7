package unnamed;

public final class SuspendContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public StepResult post;
    public PendingStep pre;

    public SuspendContinuation(CoroutineFrame frame) {
        super(frame);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SharedFunctions.runSuspend(null, null, this);
    }
}
