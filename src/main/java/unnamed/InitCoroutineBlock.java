package unnamed;

import io.bidmachine.core.CoreExecutor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block that the SDK's init launches on its coroutine scope once the Java steps are done: it
 * marks the Kotlin side as started.
 */
public final class InitCoroutineBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public static volatile boolean started;
    public final int arity;
    public final Object capture;
    public final int kind;

    public InitCoroutineBlock(int arity, Object capture, int kind) {
        this.arity = arity;
        this.capture = capture;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        started = true;
        CoreExecutor.log("BidMachine", "Init Kt done");
        return Unit.INSTANCE;
    }
}
