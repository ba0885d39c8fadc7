package app.internal;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Continuation2;
import unnamed.ResultChecks;
import unnamed.SuspendLambda;

/**
 * Coroutine body that writes the push subscription state into the user's cache. create copies the
 * captured user and type for each continuation.
 */
public final class SetPushSubscriptionTask extends SuspendLambda implements Function2 {
    public final BrazeUser user;
    public final NotificationSubscriptionType subscriptionType;

    public SetPushSubscriptionTask(BrazeUser user, NotificationSubscriptionType subscriptionType, Continuation2 continuation) {
        super(2, continuation);
        this.user = user;
        this.subscriptionType = subscriptionType;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new SetPushSubscriptionTask(this.user, this.subscriptionType, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetPushSubscriptionTask)this.create(((CoroutineScope)scope), ((Continuation2)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is written.
        ResultChecks.throwOnFailure(result);
        UserCache userCache = this.user.userCache;
        NotificationSubscriptionType subscriptionType = this.subscriptionType;
        synchronized(userCache) {
            // A null subscription type stores null for the field. Otherwise the type's JSON form
            // is stored.
            userCache.setUserField("push_subscribe", (subscriptionType == null ? null : subscriptionType.forJsonPut()));
        }
        return Unit.INSTANCE;
    }
}
