package io.bidmachine;

import android.content.Context;

import java.net.HttpURLConnection;

/** Shared helpers of the SDKs: the application context that they were started with, and closing connections. */
public final class ConnectionUtils {

    /** Set when an SDK starts with the application's context. */
    public static Context applicationContext;

    private ConnectionUtils() {
    }

    /** The application context; an owner that is a context itself gives its own application context. */
    public static Context getContext(Object owner) {
        if (owner instanceof Context) {
            return ((Context) owner).getApplicationContext();
        }
        return applicationContext;
    }

    public static void disconnect(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
