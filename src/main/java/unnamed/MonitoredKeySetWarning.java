package unnamed;

import android.util.Log;

/** Reports a key set that the registration leaves unwrapped. */
public final class MonitoredKeySetWarning {
    private MonitoredKeySetWarning() {
    }

    public static void warn() {
        Log.w("TypeAdapterRegistration", "Monitored key sets are not wrapped");
    }
}
