package unnamed;

import android.os.Build;

/** The device's model and system version. */
public final class HardwareInfo {

    public final String model = Build.MODEL;
    public final String manufacturer = Build.MANUFACTURER;
    public final String osVersion = Build.VERSION.RELEASE;
}
