// Stand-in for a Braze SDK storage: the log line for the store it opens for a context.
package com.braze.storage;

import android.content.Context;

public class h {
    public static String a(Context context, h store) {
        return "Opening h storage for " + context.getPackageName();
    }
}
