// Stand-in for a Braze SDK storage: the log line for the store it opens for a context.
package com.braze.storage;

import android.content.Context;

public class b {
    public static String a(Context context, b store) {
        return "Opening b storage for " + context.getPackageName();
    }
}
