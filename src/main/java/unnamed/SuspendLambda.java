package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;

/**
 * A suspend lambda: Kotlin's SuspendLambda under the name that its subclasses use. Subclasses
 * override create with a Continuation2 completion; a completion from kotlinx.coroutines is
 * wrapped in one, which hands the lambda's outcome on to it.
 */
public abstract class SuspendLambda extends Continuation2 implements FunctionBase {

    private final int arity;

    protected SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    public Continuation2 create(Continuation2 completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public Continuation2 create(Object value, Continuation2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public final Continuation create(Continuation completion) {
        return create(completionFrame(completion));
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, completionFrame(completion));
    }

    private static Continuation2 completionFrame(Continuation completion) {
        if (completion instanceof Continuation2) {
            return (Continuation2) completion;
        }
        return new Continuation2(completion) {
            @Override
            public Object invokeSuspend(Object result) {
                ResultChecks.throwOnFailure(result);
                return result;
            }
        };
    }

}
