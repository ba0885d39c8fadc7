// Stand-in for a Braze SDK internal storage: the log line for a value kept in a named store.
package com.braze.storage;

import android.content.Context;

public final class f {
    private f() {
    }

    public static String a(Context context, String key, String value) {
        return "Storing " + key + " = " + value + " for " + context.getPackageName();
    }
}
