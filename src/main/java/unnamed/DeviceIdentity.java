package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** This install's device id, kept in the SDK's preferences, and the root check's result. */
public final class DeviceIdentity {

    public final String deviceId;
    public volatile boolean rooted;

    public DeviceIdentity(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Milalor_device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        deviceId = id;
    }
}
