package io.bidmachine;

import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

/**
 * The device's model and hardware names.
 */
public final class DeviceInfo {
    private String phoneMCCMNC;
    private String phoneCarrier;
    private Context context;

    public DeviceInfo() {
    }

    /** Reads the network operator code and carrier name of the phone. */
    public DeviceInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.context = context;
        if (tm != null) {
            phoneMCCMNC = tm.getNetworkOperator();
            phoneCarrier = tm.getNetworkOperatorName();
        }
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

    /** The screen's density scale; 0 when the device info was made without a context. */
    public float getScreenDensity() {
        return context == null ? 0f : context.getResources().getDisplayMetrics().density;
    }

    public int getScreenDpi() {
        return context == null ? 0 : context.getResources().getDisplayMetrics().densityDpi;
    }

    public String getSimCarrier() {
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getSimOperatorName();
    }

    /** Free space of the data partition in MB. */
    public Long getAvailableDiskSpaceInMB() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes() / (1024 * 1024);
    }

    public Long getTotalDiskSpaceInMB() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes() / (1024 * 1024);
    }

    /** The device memory; its values are null when the device info was made without a context. */
    public Ram getRam() {
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return new Ram(null, null);
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return new Ram(info.totalMem, info.availMem);
    }

    /** The system-on-chip's model and maker. */
    public Chip getCpu() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return new Chip(null, null);
        }
        return new Chip(Build.SOC_MODEL, Build.SOC_MANUFACTURER);
    }

    /** The graphics chip; unknown (null names) until a GL renderer reports it. */
    public Chip getGpu() {
        return new Chip(null, null);
    }

    public Audio getAudio() {
        return new Audio();
    }

    public static final class Ram {
        private final Long total;
        private final Long free;

        Ram(Long total, Long free) {
            this.total = total;
            this.free = free;
        }

        public Long getTotalMemBytes() {
            return total;
        }

        public Long getFreeMemBytes() {
            return free;
        }
    }

    public static final class Chip {
        private final String name;
        private final String vendor;

        Chip(String name, String vendor) {
            this.name = name;
            this.vendor = vendor;
        }

        public String getName() {
            return name;
        }

        public String getVendor() {
            return vendor;
        }
    }

    public static final class Audio {
        /** The media volume from 0 to 1, or null without an audio service. */
        public Float getVolumeLevel(Context context) {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audio == null || audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) <= 0) {
                return null;
            }
            return (float) audio.getStreamVolume(AudioManager.STREAM_MUSIC) / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
    }
}
