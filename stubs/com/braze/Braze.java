// Stand-in for the Braze SDK's entry point (a sign-in/engagement service that is not rebuilt).
package com.braze;

import android.content.Context;

import app.internal.UserDependencyManager;

import java.io.File;

public class Braze {

    private static volatile boolean sdkDisabled;
    private static Braze instance;

    private final UserDependencyManager udm;

    private Braze(Context context) {
        udm = new UserDependencyManager(new File(context.getFilesDir(), "braze"));
    }

    /** The app's one instance, made on first use. */
    public static synchronized Braze getInstance(Context context) {
        if (instance == null) {
            instance = new Braze(context.getApplicationContext());
        }
        return instance;
    }

    /** The current user's dependencies. */
    public Object getUdm$android_sdk_base_release() {
        return udm;
    }

    /** Turns the SDK off for the app; it stays off until enabled again. */
    public static void disableSdk(Context context) {
        sdkDisabled = true;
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
