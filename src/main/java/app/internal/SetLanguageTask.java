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
 * Coroutine body that writes the language into the user's cache. create copies the captured user
 * and value for each continuation.
 */
public final class SetLanguageTask extends SuspendLambda implements Function2 {
    public final BrazeUser user;
    public final String language;

    public SetLanguageTask(BrazeUser user, String language, Continuation2 continuation) {
        super(2, continuation);
        this.user = user;
        this.language = language;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new SetLanguageTask(this.user, this.language, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetLanguageTask)this.create(((CoroutineScope)scope), ((Continuation2)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is written.
        ResultChecks.throwOnFailure(result);
        UserCache userCache = this.user.userCache;
        String language = this.language;
        // The write holds the cache's monitor so it does not interleave with other updates.
        synchronized(userCache) {
            userCache.setUserField("language", language);
        }
        return Unit.INSTANCE;
    }
}
