/*
 * A continuation frame for SuspendOwner.execute, keeping its saved index, state, result and label
 * bits between resumptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends Continuation2 {
    public long savedIndex;
    public SuspendState savedState;
    public Object result;
    public int labelBits;
    public final SuspendOwner owner;

    public SuspendingContinuation(SuspendOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs the sign bit into labelBits while leaving the lower bits unchanged, then re-enters
        // execute with this same frame.
        this.labelBits |= Integer.MIN_VALUE;
        return SuspendOwner.execute(this.owner, this);
    }
}
