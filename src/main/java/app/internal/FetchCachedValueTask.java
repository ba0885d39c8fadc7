package app.internal;

import com.braze.Braze;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Continuation2;
import unnamed.ResultChecks;
import unnamed.SuspendLambda;

/**
 * Coroutine body that reads one key from the user dependency manager's disk cache.
 */
public final class FetchCachedValueTask extends SuspendLambda implements Function2 {
    public final Braze braze;
    public final String key;

    public FetchCachedValueTask(Braze braze, String key, Continuation2 continuation) {
        super(2, continuation);
        this.braze = braze;
        this.key = key;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new FetchCachedValueTask(this.braze, this.key, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchCachedValueTask)this.create(((CoroutineScope)scope), ((Continuation2)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        // Nothing suspends, so the cached value is returned directly as the coroutine's result.
        return ((UserDependencyManager)this.braze.getUdm$android_sdk_base_release()).diskCache.get(this.key);
    }
}
