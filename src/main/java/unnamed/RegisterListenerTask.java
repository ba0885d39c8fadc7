/*
 * Performs one listener registration, and on a RemoteException or RuntimeException only logs a
 * warning under the FA tag, so the running thread keeps going.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzfb;

/** Registers a measurement event listener from the measurement SDK's own thread. */
public final class RegisterListenerTask implements Runnable {
    public final zzfb measurement;
    public final ListenerWrapper wrapper;
    public final int kind;

    public RegisterListenerTask(zzfb measurement, ListenerWrapper wrapper, int kind) {
        this.measurement = measurement;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            measurement.g.registerOnMeasurementEventListener(wrapper);
        } catch (RemoteException | RuntimeException e) {
            Log.w("FA", "Failed to register event listener", e);
        }
    }
}
