package io.bidmachine;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import io.bidmachine.core.CoreExecutor;

/**
 * Turns the SDK's log on for a debuggable app.
 */
public final class Debugger {
    private Debugger() {
    }

    public static void setup(Context context) {
        CoreExecutor.loggingEnabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
