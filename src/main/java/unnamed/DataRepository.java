/*
 * Wraps a suspending loader; load runs it through a two-state machine kept in a
 * SuspendContinuation2 frame.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Loads values by key through a suspending loader. */
public final class DataRepository {
    public final Function2<Object, Continuation<Object>, Object> loader;

    public DataRepository(Function2<Object, Continuation<Object>, Object> loader) {
        this.loader = loader;
    }

    /** The loader's value for key; when the loader suspends, its frame resumes this later. */
    public static Object load(DataRepository repository, Object key, Continuation completion) {
        SuspendContinuation2 frame;
        // When the passed frame has the sign bit set in its label, it is reused with that bit
        // cleared; otherwise a fresh frame wraps completion.
        if (completion instanceof SuspendContinuation2 && (((SuspendContinuation2) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation2) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation2(repository, completion);
        }
        Object result = frame.result;
        // Label 0 is the first entry: label becomes 1 before the loader runs, so a resume lands in
        // case 1; a loader that does not suspend returns its value directly.
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.tempRepo = repository;
                frame.label = 1;
                return repository.loader.invoke(key, frame);
            case 1:
                // On resume a failure is rethrown; otherwise the result is the loaded value.
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
