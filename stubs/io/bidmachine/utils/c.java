// Stand-in for the ad SDK's device helper kept under this minified name (io.bidmachine.utils.c): the
// product names of the connected headsets.
package io.bidmachine.utils;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.HashSet;

public final class c {
    private c() {
    }

    /** The names of the wired, USB and Bluetooth headsets among the audio outputs; null without an audio service. */
    public static HashSet a(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return null;
        }
        HashSet<String> names = new HashSet<>();
        for (AudioDeviceInfo device : audio.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            switch (device.getType()) {
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                case AudioDeviceInfo.TYPE_USB_HEADSET:
                case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                    names.add(String.valueOf(device.getProductName()));
                    break;
                default:
                    break;
            }
        }
        return names;
    }
}
