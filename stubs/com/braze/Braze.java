// Stand-in for the Braze SDK's entry point (an engagement service that is not rebuilt). Its event
// bus hands each internal event to the subscribers of its kind, the SDK's handler among them; the
// user's id lives in the user-dependency disk cache; logged events and the user's attribute changes
// wait as requests until a flush dispatches them in priority order (no Braze server is reached:
// each request stays in the outbox of the dispatcher that took it). While the SDK is disabled, its
// calls (and its user's setters) do nothing until enableSdk turns it back on.
package com.braze;

import android.content.Context;
import android.util.Log;

import app.internal.DispatchPolicy;
import app.internal.DispatchRequestTask;
import app.internal.FetchCachedValueTask;
import app.internal.PrioritizedItem;
import app.internal.PriorityRequestQueue;
import app.internal.TaskRequest;
import app.internal.TriggerEventTask;
import app.internal.UserDependencyManager;
import app.internal.ValidationUtils2;
import app.internal.af;
import app.internal.eb;
import app.internal.g6;
import app.internal.je;
import app.internal.k2;
import app.internal.we;

import com.braze.events.IEventSubscriber;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BrazeEventTrigger;

public class Braze {

    // The SDK's log-message builders: each makes the line that its logger writes for the argument.
    public static String a1(String argument) {
        return logLine("a1", argument);
    }

    public static String E3(String argument) {
        return logLine("E3", argument);
    }

    public static String e2(String argument) {
        return logLine("e2", argument);
    }

    public static String b(String argument) {
        return logLine("b", argument);
    }

    public static String l2(String argument) {
        return logLine("l2", argument);
    }

    public static String v(String argument) {
        return logLine("v", argument);
    }

    public static String P2(String argument) {
        return logLine("P2", argument);
    }

    public static String t3(String argument) {
        return logLine("t3", argument);
    }

    public static String s3(String argument) {
        return logLine("s3", argument);
    }

    public static String q0(String argument) {
        return logLine("q0", argument);
    }

    public static String q(String argument) {
        return logLine("q", argument);
    }

    public static String T0(String argument) {
        return logLine("T0", argument);
    }

    public static String b0(String argument) {
        return logLine("b0", argument);
    }

    public static String X1(String argument) {
        return logLine("X1", argument);
    }

    public static String C(String argument) {
        return logLine("C", argument);
    }

    public static String d3(String argument) {
        return logLine("d3", argument);
    }

    public static String x2(String argument) {
        return logLine("x2", argument);
    }

    public static String c0(String argument) {
        return logLine("c0", argument);
    }

    public static String l0(String argument) {
        return logLine("l0", argument);
    }

    public static String i3(String argument) {
        return logLine("i3", argument);
    }

    public static String y3(String argument) {
        return logLine("y3", argument);
    }

    public static String y1(String argument) {
        return logLine("y1", argument);
    }

    public static String M(String argument) {
        return logLine("M", argument);
    }

    static String logLine(String message, String argument) {
        return "Braze " + message + ": " + argument;
    }

    private static volatile boolean sdkDisabled;
    private static Braze instance;

    private static final String USER_ID_KEY = "user_id";
    private static final int ATTRIBUTES_PRIORITY = 2;
    private static final int EVENTS_PRIORITY = 1;

    private final Context context;
    private final UserDependencyManager udm;
    /** The SDK's handler of its internal events; a run reads what reached it. */
    public final k2 eventHandler = new k2();
    private final Map<Class<?>, List<IEventSubscriber>> subscribers = new HashMap<>();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private final LinkedHashMap<PrioritizedItem, TaskRequest> waiting = new LinkedHashMap<>();
    /** The dispatchers that took a request, in the order of dispatch. */
    public final List<PrioritizedItem> dispatched = new CopyOnWriteArrayList<>();
    private long lastStamp;
    private BrazeUser currentUser;

    private Braze(Context context) {
        this.context = context;
        udm = new UserDependencyManager(new File(context.getFilesDir(), "braze"));
        // The handler takes each of the SDK's internal event kinds, by its trigger kind.
        Class<?>[] kinds = {je.class, we.class, af.class, g6.class, eb.class};
        for (int kind = 0; kind < kinds.length; kind++) {
            subscribers.computeIfAbsent(kinds[kind], k -> new ArrayList<>()).add(new BrazeEventTrigger(eventHandler, kind));
        }
        currentUser = new BrazeUser((String) cachedValue(USER_ID_KEY));
    }

    /** The app's one instance, made on first use. */
    public static synchronized Braze getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new Braze(context.getApplicationContext());
        }
        return instance;
    }

    public BrazeUser getCurrentUser() {
        return currentUser;
    }

    /** Makes userId the current user, kept in the disk cache; the current user's own id changes nothing. */
    public void changeUser(String userId) {
        if (sdkDisabled || userId.equals(cachedValue(USER_ID_KEY))) {
            return;
        }
        udm.put(USER_ID_KEY, userId);
        currentUser = new BrazeUser(userId);
    }

    public void logCustomEvent(String eventName) {
        logEvent(eventName, new JSONObject());
    }

    /** Logs a purchase; a negative or infinite price is rejected. */
    public void logPurchase(String productId, String currencyCode, BigDecimal price) {
        try {
            ValidationUtils2.validateNonNegative(price.doubleValue(), "price");
            logEvent(productId, new JSONObject().put("currency", currencyCode).put("price", price.doubleValue()));
        } catch (IllegalArgumentException | JSONException e) {
            Log.w("Braze", "Purchase of " + productId + " rejected: " + e.getMessage());
        }
    }

    /** Dispatches every waiting request, the user's attribute changes among them, in priority order. */
    public synchronized void requestImmediateDataFlush() {
        if (sdkDisabled) {
            return;
        }
        synchronized (currentUser.userCache) {
            JSONObject pending = currentUser.userCache.pending;
            if (pending.length() > 0) {
                waiting.put(new PrioritizedItem(ATTRIBUTES_PRIORITY, stamp()), new TaskRequest(pending.toString(), currentUser.getUserId()));
                org.json.JSONArray names = pending.names();
                for (int i = 0; i < names.length(); i++) {
                    pending.remove(names.optString(i));
                }
            }
        }
        PriorityRequestQueue queue = new PriorityRequestQueue(new ArrayList<>(waiting.keySet()));
        DispatchPolicy policy = new DispatchPolicy();
        for (Object next = queue.queue.poll(); next != null; next = queue.queue.poll()) {
            PrioritizedItem item = (PrioritizedItem) next;
            ContinuationKt.startCoroutine(new DispatchRequestTask(item, waiting.remove(item), policy, stamp(), null), new Continuation<Object>() {
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object result) {
                    if (result instanceof kotlin.Result.Failure) {
                        Log.w("Braze", "Request dispatch failed", ((kotlin.Result.Failure) result).exception);
                    }
                }
            });
            dispatched.add(item);
        }
    }

    private synchronized void logEvent(String name, JSONObject data) {
        if (sdkDisabled) {
            return;
        }
        waiting.put(new PrioritizedItem(EVENTS_PRIORITY, stamp()), new TaskRequest(name, data.toString()));
        publish(new je(name, data));
    }

    /** Each subscriber of the event's kind gets it in its own task on the SDK's scope. */
    private void publish(Object event) {
        for (IEventSubscriber subscriber : subscribers.getOrDefault(event.getClass(), new ArrayList<>())) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TriggerEventTask(subscriber, event, null));
        }
    }

    private Object cachedValue(String key) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new FetchCachedValueTask(this, key, null));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /** The time a request is made, in milliseconds, one later than the last one at least so that none tie. */
    private long stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }

    /** The current user's dependencies. */
    public Object getUdm$android_sdk_base_release() {
        return udm;
    }

    /** Turns the SDK off for the app; it stays off until enabled again. */
    public static void disableSdk(Context context) {
        sdkDisabled = true;
    }

    /** Turns the SDK back on for the app. */
    public static void enableSdk(Context context) {
        sdkDisabled = false;
    }

    public static boolean isDisabled() {
        return sdkDisabled;
    }

    /** Runs a block on the instance and gives the log line for it. */
    public static String h3(Braze braze, kotlin.jvm.functions.Function1<Object, kotlin.Unit> block, String name) {
        block.invoke(braze);
        return "Ran " + name;
    }

    public static String k1(String geofenceId, com.braze.enums.GeofenceTransitionType transition, Braze braze) {
        return "Geofence " + geofenceId + " " + transition.name().toLowerCase(java.util.Locale.ROOT);
    }

    public static String z3(java.util.List<String> ids, Braze braze, com.braze.events.IValueCallback<?> callback) {
        return "Requesting " + ids.size() + " items: " + String.join(", ", ids);
    }

    public static String D2(com.braze.models.recommended.ecommerce.EcommerceEvent event, Braze braze) {
        return "Logging e-commerce event " + event.name;
    }

    public static String s(Braze braze, Context context) {
        return "Opening session for " + context.getPackageName();
    }
}
