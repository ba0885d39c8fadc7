// Stand-in for a Braze SDK storage: the log line for the store it opens for a context.
package com.braze.storage;

import android.content.Context;

public class d {
    public static String a(Context context, d store) {
        return "Opening d storage for " + context.getPackageName();
    }
}
