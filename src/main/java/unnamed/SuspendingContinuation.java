package unnamed;

public final class SuspendingContinuation extends BaseContinuation {
    public long savedIndex;
    public SuspendState savedState;
    public Object result;
    public int labelBits;
    public final SuspendOwner owner;

    public SuspendingContinuation(SuspendOwner owner, BaseContinuation completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return SuspendOwner.execute(this.owner, this);
    }
}
