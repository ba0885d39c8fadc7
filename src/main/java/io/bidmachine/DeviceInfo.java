package io.bidmachine;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * The device's model and hardware names.
 */
public final class DeviceInfo {
    private String phoneMCCMNC;
    private String phoneCarrier;
    private float screenDensity;
    private int screenDpi;

    public DeviceInfo() {
    }

    /** Reads the network operator code and carrier name of the phone. */
    public DeviceInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            phoneMCCMNC = tm.getNetworkOperator();
            phoneCarrier = tm.getNetworkOperatorName();
        }
        screenDensity = context.getResources().getDisplayMetrics().density;
        screenDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public float getScreenDensity() {
        return screenDensity;
    }

    public int getScreenDpi() {
        return screenDpi;
    }

    public String getPhoneMCCMNC() {
        return phoneMCCMNC;
    }

    public String getPhoneCarrier() {
        return phoneCarrier;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getHWV() {
        return Build.HARDWARE;
    }
}
