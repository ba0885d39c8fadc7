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
 * Coroutine body that writes the home city into the user's cache. create copies the captured user
 * and value for each new continuation.
 */
public final class SetHomeCityTask extends SuspendLambda implements Function2 {
    public final BrazeUser user;
    public final String homeCity;

    public SetHomeCityTask(BrazeUser user, String homeCity, Continuation2 continuation) {
        super(2, continuation);
        this.user = user;
        this.homeCity = homeCity;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new SetHomeCityTask(this.user, this.homeCity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetHomeCityTask)this.create(((CoroutineScope)scope), ((Continuation2)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is written.
        ResultChecks.throwOnFailure(result);
        UserCache userCache = this.user.userCache;
        String homeCity = this.homeCity;
        // The write holds the cache's monitor so it does not interleave with other field updates
        // on the same cache.
        synchronized(userCache) {
            userCache.setUserField("home_city", homeCity);
        }
        return Unit.INSTANCE;
    }
}
