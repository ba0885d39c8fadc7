// Stand-in for Play services' telemetry logging service, which is not rebuilt: each client keeps
// what it was given in LOGGED; with the system property "gms.telemetry.fail" set to true the
// service refuses the data, as Play services does when it is unavailable.
package com.google.android.gms.common.internal;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TelemetryLogging {
    public static final List<TelemetryData> LOGGED = new CopyOnWriteArrayList<>();

    private TelemetryLogging() {
    }

    public static TelemetryLoggingClient getClient(Context context, TelemetryLoggingOptions options) {
        return data -> {
            TaskCompletionSource<Void> source = new TaskCompletionSource<>();
            if (Boolean.getBoolean("gms.telemetry.fail")) {
                source.setException(new IllegalStateException("Telemetry logging for " + options.api + " is unavailable"));
            } else {
                LOGGED.add(data);
                source.setResult(null);
            }
            return source.getTask();
        };
    }
}
