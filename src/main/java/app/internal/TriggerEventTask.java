package app.internal;

import com.braze.events.IEventSubscriber;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Continuation2;
import unnamed.ResultChecks;
import unnamed.SuspendLambda;

/**
 * Coroutine body that delivers one event to one subscriber. The pair is captured so that create
 * can rebuild the task for a fresh continuation.
 */
public final class TriggerEventTask extends SuspendLambda implements Function2 {
    public final IEventSubscriber subscriber;
    public final Object event;

    public TriggerEventTask(IEventSubscriber subscriber, Object event, Continuation2 continuation) {
        super(2, continuation);
        this.subscriber = subscriber;
        this.event = event;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new TriggerEventTask(this.subscriber, this.event, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TriggerEventTask)this.create(((CoroutineScope)scope), ((Continuation2)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        // Nothing suspends here. An exception from the subscriber propagates out of invokeSuspend.
        this.subscriber.trigger(this.event);
        return Unit.INSTANCE;
    }
}
