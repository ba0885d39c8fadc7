package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A compiled suspend function's state frame: Kotlin's ContinuationImpl under the name that its
 * subclasses use, so that kotlinx.coroutines resumes them and they resume their completion.
 * A Java subclass overrides invokeSuspend(Object); Kotlin sees that method as
 * invokeSuspend(Result<Any?>), so a Kotlin subclass overrides it in that form.
 */
public abstract class Continuation2 extends ContinuationImpl {

    protected Continuation2(Continuation completion) {
        super(completion);
    }
}
