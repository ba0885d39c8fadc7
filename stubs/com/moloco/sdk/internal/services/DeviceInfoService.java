// Stand-in for the Moloco ad SDK: its device signal service.
package com.moloco.sdk.internal.services;

import android.content.Context;
import android.os.Build;

public final class DeviceInfoService {

    public DeviceInfoService(Context context) {
    }

    public DeviceInfo deviceInfo() {
        return new DeviceInfo(Build.MODEL);
    }
}
