// Stand-in for Crashlytics' core (firebase-crashlytics is not served). A non-fatal exception is kept
// with a copy of the custom keys that came with it, as the next report would carry it.
package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CrashlyticsCore {
    public final List<Throwable> nonFatals = new ArrayList<>();
    public final List<Map<String, String>> nonFatalKeys = new ArrayList<>();

    public static void i(CrashlyticsCore core, Throwable throwable, Map keys) {
        synchronized (core) {
            core.nonFatals.add(throwable);
            core.nonFatalKeys.add(new HashMap<String, String>(keys));
        }
    }
}
