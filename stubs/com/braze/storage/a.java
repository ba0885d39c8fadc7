// Stand-in for a Braze SDK storage: the log line for the store it opens for a context.
package com.braze.storage;

import android.content.Context;

public class a {
    public static String a(Context context, a store) {
        return "Opening a storage for " + context.getPackageName();
    }
}
