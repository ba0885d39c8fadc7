// Stand-in for a Braze SDK storage: the log line for the store it opens for a context.
package com.braze.storage;

import android.content.Context;

public class g {
    public static String a(Context context, g store) {
        return "Opening g storage for " + context.getPackageName();
    }
}
