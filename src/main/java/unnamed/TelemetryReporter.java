/*
 * Reports measurement API call latency to the Google Play services telemetry client. Calls are
 * rate-limited against a recorded elapsed-realtime timestamp. logInvocation is synchronized, so
 * concurrent callers check and send one at a time. Each send also registers a failure listener
 * that receives the time of that attempt.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public final class TelemetryReporter {
    public static TelemetryReporter instance;
    public final TelemetryLoggingClient client;
    public final MeasurementHost clock;
    /**
     * -1 means no time has been recorded; this class only reads the value.
     */
    public final AtomicLong lastSentMillis = new AtomicLong(-1L);

    public TelemetryReporter(Context context, MeasurementHost host) {
        this.client = TelemetryLogging.getClient(context, TelemetryLoggingOptions.builder().setApi("measurement:api").build());
        this.clock = host;
    }

    public final synchronized void logInvocation(int statusCode, int latencyCode, long startMillis, long endMillis) {
        long elapsedRealtime = this.clock.clock.elapsedRealtime();
        // nothing is sent within 30 minutes of the recorded time
        if (this.lastSentMillis.get() == -1 || elapsedRealtime - this.lastSentMillis.get() > 1800000L) {
            // Sends one MethodInvocation holding the status code, start and end times and latency
            // code, and attaches a failure listener given this call's elapsed time.
            this.client.log(new TelemetryData(0, Arrays.asList(new MethodInvocation[]{new MethodInvocation(36301, statusCode, 0, startMillis, endMillis, null, null, 0, latencyCode)}))).addOnFailureListener(new TaskListener(this, elapsedRealtime, 9));
        }
    }
}
