package app.internal;

import com.braze.BrazeUser;
import com.braze.support.ValidationUtils;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

import unnamed.Continuation2;
import unnamed.ResultChecks;
import unnamed.SuspendLambda;

/**
 * Coroutine body that sets one custom attribute to JSONObject.NULL. create copies the captured
 * user and key for each continuation.
 */
public final class SetAttributeTask extends SuspendLambda implements Function2 {
    public final BrazeUser user;
    public final String key;

    public SetAttributeTask(BrazeUser user, String key, Continuation2 continuation) {
        super(2, continuation);
        this.user = user;
        this.key = key;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new SetAttributeTask(this.user, this.key, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetAttributeTask)this.create(((CoroutineScope)scope), ((Continuation2)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is written.
        ResultChecks.throwOnFailure(result);
        UserCache userCache = this.user.userCache;
        String key = this.key;
        synchronized(userCache) {
            // A null key fails here with NullPointerException while the cache lock is held.
            key.getClass();
            // The key passes the length check before it is used as the attribute name.
            String validKey = ValidationUtils.ensureBrazeFieldLength(key);
            userCache.setCustomAttribute(validKey, JSONObject.NULL);
        }
        return Unit.INSTANCE;
    }
}
