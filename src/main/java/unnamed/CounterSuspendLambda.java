/*
 * Runs one of two calls on a native shared counter as a coroutine body. Variant 0 returns the
 * current value, and any other variant increments the counter and returns the new value. The
 * counter's address comes from the CounterHolder held in source.sharedCounter, and the native
 * calls go through CounterHolder.nativeCounter. invoke builds a fresh lambda through create and
 * runs its invokeSuspend at once with Unit.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class CounterSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * 0 selects the read, and every other value selects increment-and-get, because each switch
     * treats all non-zero values alike.
     */
    public final int variant;
    public final CounterSource source;

    public CounterSuspendLambda(CounterSource source, Continuation2 completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Copies source and reduces variant to 0 or 1. A lambda built with variant 5 yields a copy
        // with 1, which behaves the same.
        switch (this.variant) {
            case 0:
                return new CounterSuspendLambda(this.source, completion, 0);
            default:
                return new CounterSuspendLambda(this.source, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return ((CounterSuspendLambda) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CounterSuspendLambda) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        NativeSharedCounter companion$data_release = CounterHolder.nativeCounter;
        CounterSource counterSource = this.source;
        switch (variant) {
            case 0: {
                Object suspended = CoroutineMarker.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result is a failure, before the counter is touched. The
                // body then returns a boxed Integer directly and never returns the suspended
                // marker.
                ResultChecks.throwOnFailure(result);
                int nativeGetCounterValue = companion$data_release.nativeGetCounterValue(((CounterHolder) counterSource.sharedCounter.getValue()).address);
                return new Integer(nativeGetCounterValue);
            }
            default: {
                Object suspended = CoroutineMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(result);
                int nativeIncrementAndGetCounterValue = companion$data_release.nativeIncrementAndGetCounterValue(((CounterHolder) counterSource.sharedCounter.getValue()).address);
                return new Integer(nativeIncrementAndGetCounterValue);
            }
        }
    }
}
