/*
 * Reads basic facts about an installed package and the device: the package's version code,
 * captured once at construction, the Android ID and the manufacturer.
 */
package com.melravo.pras.update.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class AppInfo {

    public final Context context;
    public final String packageName;
    public long versionCode = 0;

    public AppInfo(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
        PackageInfo packageInfo = null;
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            }
        } catch (PackageManager.NameNotFoundException ignored) { }
        // versionCode stays 0 when the package manager is missing or the package is not installed.
        // API 28 and up use the long code, which includes the major version; older releases expose
        // only the int field.
        if (packageInfo != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        }
    }

    public String getAndroidId() {
        return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
