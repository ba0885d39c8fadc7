package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzfb;

/** Hands events that other SDKs log (Crashlytics breadcrumbs among them) to the measurement SDK. */
public final class AnalyticsConnectorImpl implements AnalyticsConnector {
    public final zzfb measurement;

    public AnalyticsConnectorImpl(zzfb measurement) {
        this.measurement = measurement;
    }

    public void logEvent(Bundle params, String origin, String name) {
        measurement.logEvent(origin, name, params == null ? new Bundle() : params);
    }
}
