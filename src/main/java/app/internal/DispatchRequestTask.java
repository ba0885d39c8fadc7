package app.internal;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import unnamed.Continuation2;
import unnamed.ResultChecks;
import unnamed.SuspendLambda;

/**
 * Single-argument coroutine body. It hands the request's payload and params to the dispatcher
 * together with the captured policy and timestamp. create copies all four fields.
 */
public final class DispatchRequestTask extends SuspendLambda implements Function1 {
    public final ActionDispatcher dispatcher;
    public final TaskRequest request;
    public final DispatchPolicy policy;
    public final long timestamp;

    public DispatchRequestTask(ActionDispatcher dispatcher, TaskRequest request, DispatchPolicy policy, long timestamp, Continuation2 continuation) {
        super(1, continuation);
        this.dispatcher = dispatcher;
        this.request = request;
        this.policy = policy;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        return new DispatchRequestTask(this.dispatcher, this.request, this.policy, this.timestamp, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((DispatchRequestTask)this.create(((Continuation2)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        // Nothing suspends here, so the result is always Unit.
        this.dispatcher.dispatch(this.request.payload, this.request.params, this.policy, this.timestamp);
        return Unit.INSTANCE;
    }
}
