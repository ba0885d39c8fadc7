/*
 * Holds suspend state for DataRepository.load. invokeSuspend stores the resumed result, sets the
 * top bit of label (Integer.MIN_VALUE), and re-enters load with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends Continuation2 {
    public Object result;
    public final DataRepository this$0;
    public int label;
    public DataRepository tempRepo;

    public SuspendContinuation2(DataRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DataRepository.load(this.this$0, null, this);
    }
}
