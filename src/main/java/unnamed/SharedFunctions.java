package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Functions that several parts share. */
public final class SharedFunctions {
    private SharedFunctions() {
    }

    /** The index of the lowest set bit of bits; 64 when none is set. */
    public static int lowestSetBit(long bits) {
        return Long.numberOfTrailingZeros(bits);
    }

    /**
     * Runs the suspend block with argument and returns its result. When the block suspends, its
     * frame resumes this function later, which then returns the value the block resumed with.
     */
    public static Object runSuspend(Object block, Object argument, Continuation completion) {
        SuspendContinuation frame;
        if (completion instanceof SuspendContinuation && (((SuspendContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation(completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                return ((Function2) block).invoke(argument, frame);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
