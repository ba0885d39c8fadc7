package unnamed;

public final class ResumeContinuation extends Continuation2 {
    public final SuspendFunctionOwner owner;
    public Object result;
    public int label;
    public boolean started;
    public y91 state;
    public SuspendFunctionOwner stateMachine;

    public ResumeContinuation(SuspendFunctionOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on label to mark this as a resumed call before re-entering owner.invokeSuspendFunction.
        label |= Integer.MIN_VALUE;

        return owner.invokeSuspendFunction(null, this);
    }

}
