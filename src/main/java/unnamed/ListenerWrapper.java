package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdt;

/** The binder end that the measurement service calls; it hands each event to the app's listener. */
public final class ListenerWrapper implements zzdt {
    public final MeasurementListener listener;

    public ListenerWrapper(MeasurementListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        listener.onEvent(origin, name, params, timestampMillis);
    }
}
