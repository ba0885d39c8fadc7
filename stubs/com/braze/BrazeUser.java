// Stand-in for Braze's user object (Braze SDK, not served by a registry). Each setter launches the
// SDK's coroutine task that writes the field into the user's cache, on the user's scope; a custom
// attribute's key is trimmed and cut to 255 characters, as when it is unset. While the SDK is
// disabled, the setters write nothing.
package com.braze;

import app.internal.SetAttributeTask;
import app.internal.SetHomeCityTask;
import app.internal.SetLanguageTask;
import app.internal.SetLastNameTask;
import app.internal.SetPhoneTask;
import app.internal.SetPushSubscriptionTask;
import app.internal.UserCache;

import com.braze.enums.NotificationSubscriptionType;
import com.braze.support.ValidationUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public class BrazeUser {
    public final UserCache userCache = new UserCache();
    /** The stand-in runs each task on the caller's thread until it suspends. */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private final String userId;

    public BrazeUser() {
        this(null);
    }

    BrazeUser(String userId) {
        this.userId = userId;
    }

    /** The id that the app gave this user with Braze.changeUser, or null for an anonymous user. */
    public String getUserId() {
        return userId;
    }

    /** Sets a custom attribute, its key trimmed and cut to 255 characters; false while the SDK is disabled. */
    public boolean setCustomUserAttribute(String key, String value) {
        if (Braze.isDisabled()) {
            return false;
        }
        synchronized (userCache) {
            userCache.setCustomAttribute(ValidationUtils.ensureBrazeFieldLength(key), value);
        }
        return true;
    }

    public void setLanguage(String language) {
        launch(new SetLanguageTask(this, language, null));
    }

    public void setLastName(String lastName) {
        launch(new SetLastNameTask(this, lastName, null));
    }

    public void setPhoneNumber(String phoneNumber) {
        launch(new SetPhoneTask(this, phoneNumber, null));
    }

    public void setHomeCity(String homeCity) {
        launch(new SetHomeCityTask(this, homeCity, null));
    }

    public void setPushNotificationSubscriptionType(NotificationSubscriptionType type) {
        launch(new SetPushSubscriptionTask(this, type, null));
    }

    public void unsetCustomUserAttribute(String key) {
        launch(new SetAttributeTask(this, key, null));
    }

    private void launch(Function2 task) {
        if (Braze.isDisabled()) {
            return;
        }
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }

    /** The log line for an attribute array that can't be stored. */
    public static String p(String key, org.json.JSONArray values) {
        return "Custom attribute " + key + " array has " + values.length() + " values";
    }
}
