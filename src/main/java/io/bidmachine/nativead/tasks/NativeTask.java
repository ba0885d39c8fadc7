/*
 * A two-argument suspend lambda. Each invoke makes a fresh copy tied to the caller's continuation
 * and runs its body at once, which hands payload to the listener's callback. The body never
 * suspends.
 */
package io.bidmachine.nativead.tasks;

import com.moloco.sdk.internal.publisher.nativead.n;

import io.bidmachine.util.Callback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation2;
import unnamed.ResultChecks;
import unnamed.SuspendLambda;

/**
 * Hands the outcome of a url load to the listener's receiver: kind 5 the url, kind 4 the error.
 */
public final class NativeTask extends SuspendLambda implements Function2 {
    public final Object listener;
    public final Object payload;
    public final int kind;

    public NativeTask(Object listener, Object payload, Continuation completion, int kind) {
        // 2 is the lambda's arity, matching invoke's scope and continuation arguments.
        super(2, completion);
        this.listener = listener;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Object value, Continuation2 completion) {
        // All three fields are copied, so each run starts from the same listener, payload and
        // kind; value is not kept.
        return new NativeTask(listener, payload, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The copy's body runs directly and returns Unit, so no suspension marker comes back.
        return ((NativeTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        ((Callback) ((n) listener).a).execute(payload);
        return Unit.INSTANCE;
    }
}
