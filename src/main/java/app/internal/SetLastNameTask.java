package app.internal;

import com.braze.BrazeUser;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Continuation2;
import unnamed.ResultChecks;
import unnamed.SuspendLambda;

/**
 * Coroutine body that writes the last name into the user's cache. create copies the captured user
 * and value for each continuation.
 */
public final class SetLastNameTask extends SuspendLambda implements Function2 {
    public final BrazeUser user;
    public final String lastName;

    public SetLastNameTask(BrazeUser user, String lastName, Continuation2 continuation) {
        super(2, continuation);
        this.user = user;
        this.lastName = lastName;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new SetLastNameTask(this.user, this.lastName, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetLastNameTask)this.create(((CoroutineScope)scope), ((Continuation2)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is written.
        ResultChecks.throwOnFailure(result);
        UserCache userCache = this.user.userCache;
        String lastName = this.lastName;
        // The write holds the cache's monitor so it does not interleave with other updates.
        synchronized(userCache) {
            userCache.setUserField("last_name", lastName);
        }
        return Unit.INSTANCE;
    }
}
