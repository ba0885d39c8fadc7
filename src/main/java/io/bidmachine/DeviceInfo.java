package io.bidmachine;

import android.os.Build;

/**
 * The device's model and hardware names.
 */
public final class DeviceInfo {
    public String getModel() {
        return Build.MODEL;
    }

    public String getHWV() {
        return Build.HARDWARE;
    }
}
