package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device's advertising id for the SDK's requests: made once and kept in the SDK's preferences.
 */
public final class v {
    /** The advertising data, once it is known. */
    public static AdvertisingDataManager.AdvertisingData d;

    private v() {
    }

    /** Makes the id when there is none yet. */
    public static void b(Context context) {
        SharedPreferences preferences = com.moloco.sdk.internal.publisher.j0.a(context);
        if (!preferences.contains("ifa")) {
            preferences.edit().putString("ifa", UUID.randomUUID().toString()).apply();
        }
    }

    public static String a(Context context) {
        b(context);
        return com.moloco.sdk.internal.publisher.j0.a(context).getString("ifa", null);
    }
}
