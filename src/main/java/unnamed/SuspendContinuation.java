package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The frame of a suspend function: the base of the compiled frames that extend it, and itself the
 * frame of SharedFunctions.runSuspend.
 */
public class SuspendContinuation extends Continuation2 {
    public Object result;
    public int label;
    public StepResult post;
    public PendingStep pre;

    public SuspendContinuation(Continuation frame) {
        super(frame);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SharedFunctions.runSuspend(null, null, this);
    }
}
