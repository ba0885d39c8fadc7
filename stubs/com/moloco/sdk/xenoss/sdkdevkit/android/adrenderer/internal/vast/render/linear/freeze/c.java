// Stand-in for a merged log helper that the ad SDKs share: writes tagged lines to the device log
// when debugging is on.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze;

import android.util.Log;

import com.explorestack.protobuf.Timestamp;

import io.bidmachine.protobuf.Waterfall;

import java.io.File;

public final class c {
    /** Debug logging switch. */
    public static volatile boolean a_4 = true;

    public static void U(Object tag, String msg, boolean isError) {
        String t = tag == null ? "BidMachine" : String.valueOf(tag);
        if (isError) {
            Log.e(t, msg);
        } else if (a_4) {
            Log.d(t, msg);
        }
    }

    public static void U(Object tag, String format, boolean isError, Object... args) {
        U(tag, String.format(format, args), isError);
    }

    public static void Y(Throwable error) {
        Log.w("BidMachine", error);
    }

    /** The price as text, or null when there is no price. */
    public static String f0(Waterfall.Result.EstimatedPrice price) {
        return price == null ? null : String.valueOf(price.getValue().getValue());
    }

    public static Timestamp q0(long millis) {
        return Timestamp.newBuilder().setSeconds(millis / 1000).setNanos((int) (millis % 1000) * 1000000).build();
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void e0(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                e0(child);
            }
        }
        file.delete();
    }

    /** Whether the folder is there. */
    public static boolean g0(File file) {
        return file.isDirectory();
    }

    /** The number that the text holds, or null when it holds none. */
    public static Object s0(String text) {
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The language tags of the enabled input method subtypes. */
    public static java.util.HashSet n0(android.content.Context context) {
        java.util.HashSet<String> tags = new java.util.HashSet<>();
        android.view.inputmethod.InputMethodManager imm =
            (android.view.inputmethod.InputMethodManager) context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            for (android.view.inputmethod.InputMethodInfo info : imm.getEnabledInputMethodList()) {
                for (android.view.inputmethod.InputMethodSubtype subtype : imm.getEnabledInputMethodSubtypeList(info, true)) {
                    if (!subtype.getLanguageTag().isEmpty()) {
                        tags.add(subtype.getLanguageTag());
                    }
                }
            }
        }
        return tags;
    }

    /** The battery charge from 0 to 1, or null when the battery state is unknown. */
    public static Double j0(android.content.Context context) {
        android.content.Intent battery = context.registerReceiver(null, new android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return null;
        }
        int level = battery.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? null : (double) level / scale;
    }

    /** The name that the user gave the device, or null. */
    public static String l0(android.content.Context context) {
        return android.provider.Settings.Global.getString(context.getContentResolver(), android.provider.Settings.Global.DEVICE_NAME);
    }

    /** The screen brightness from 0 to 1, or null when it is not set. */
    public static Double o0(android.content.Context context) {
        int brightness = android.provider.Settings.System.getInt(context.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, -1);
        return brightness < 0 ? null : brightness / 255.0;
    }
}
