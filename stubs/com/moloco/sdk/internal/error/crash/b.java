// Stand-in for the Moloco SDK's crash aggregator: keeps the app's previous uncaught exception handler
// (b) and the crashes that reached it.
package com.moloco.sdk.internal.error.crash;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class b {
    public Thread.UncaughtExceptionHandler b;
    public final List<Throwable> crashes = new CopyOnWriteArrayList<>();
}
