// Stand-in for the Braze SDK's entry point (a sign-in/engagement service that is not rebuilt).
package com.braze;

import android.content.Context;

import app.internal.UserDependencyManager;

import java.io.File;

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
