/*
 * A coroutine step that passes one consent payload to the saver's store. create copies the task
 * with a new completion, and invoke creates that copy and runs its body at once with Unit.
 */
package unnamed;

import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;

import kotlin.jvm.functions.Function1;

/** Saves one set of consents through its saver's store. */
public final class SaveConsentsTask extends SuspendLambda implements Function1 {
    public final ConsentSaver saver;
    public final SaveConsentsData data;

    public SaveConsentsTask(ConsentSaver saver, SaveConsentsData data, Continuation2 completion, int arity) {
        super(arity, completion);
        this.saver = saver;
        this.data = data;
    }

    @Override
    public final Continuation2 create(Continuation2 completion) {
        return new SaveConsentsTask(saver, data, completion, 1);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((SaveConsentsTask) create((Continuation2) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value rethrows its exception here, so the store is called only on
        // success.
        ResultChecks.throwOnFailure(result);
        return saver.store.invoke(data);
    }
}
