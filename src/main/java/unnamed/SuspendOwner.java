/*
 * Runs a stored suspending step through a state-machine frame whose label records whether the step
 * has already been started.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Runs a suspending step and answers with its value. */
public final class SuspendOwner {
    public final Function1<Continuation<Object>, Object> step;

    public SuspendOwner(Function1<Continuation<Object>, Object> step) {
        this.step = step;
    }

    /** The step's value; when the step suspends, its frame resumes this later. */
    public static Object execute(SuspendOwner owner, Continuation completion) {
        SuspendingContinuation frame;
        // A frame with its sign bit set is reused as this call's frame, and clearing the bit
        // leaves the label; for example, MIN_VALUE + 1 becomes 1.
        if (completion instanceof SuspendingContinuation && (((SuspendingContinuation) completion).labelBits & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingContinuation) completion;
            frame.labelBits -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingContinuation(owner, completion);
        }
        Object result = frame.result;
        switch (frame.labelBits) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label moves to 1 before the step runs, so a later resume takes the second
                // branch.
                frame.labelBits = 1;
                return owner.step.invoke(frame);
            case 1:
                // On resume, the frame's stored result is the answer, and it is rethrown if it
                // holds a failure.
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
