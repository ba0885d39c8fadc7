// Stand-in for the ad SDK's merged helper kept under this minified name: the SDK's own preferences.
package com.moloco.sdk.internal.publisher;

import android.content.Context;
import android.content.SharedPreferences;

public final class j0 {
    private j0() {
    }

    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences("io.bidmachine.prefs", Context.MODE_PRIVATE);
    }

    /** The text without surrounding blanks, in lower case. */
    public static String D(String value) {
        return value.trim().toLowerCase(java.util.Locale.ROOT);
    }

    /** A number as text. */
    public static String A(float value) {
        return String.valueOf(value);
    }

    public static String B(int value) {
        return String.valueOf(value);
    }

    public static String C(long value) {
        return String.valueOf(value);
    }

    /** The values as a JSON array. */
    public static org.json.JSONArray G(java.util.Collection values) {
        return new org.json.JSONArray(values);
    }
}
