/*
 * Static helpers for the downloaded update file. They check the file against the expected size and
 * launch the system package installer on it through a FileProvider content URI.
 */
package com.melravo.pras.update.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.melravo.pras.sdk.update.network.models.AppUpdateDto;
import com.safedk.android.utils.Logger;

import java.io.File;

public abstract class ApkUtils {

    public static void installApk(File apkFile, Application application){
        final Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        // The authority is the app's package name plus ".pras.sdk.fileprovider". The host app must
        // therefore declare a provider with that authority covering the file's location, or
        // getUriForFile throws.
        final Uri contentUri = FileProvider.getUriForFile(application.getApplicationContext(), application.getApplicationContext().getPackageName() + ".pras.sdk.fileprovider", apkFile);
        intent.setData(contentUri);
        // NEW_TASK is needed because an Application context, not an Activity, starts the
        // installer. The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivitySafely(application, intent);
    }

    // The downloaded file is valid when its length equals the expected size.
    public static boolean isApkValid(File apkFile, AppUpdateDto appUpdate) {
        if (!apkFile.exists()) return false;
        try {
            return apkFile.length() == appUpdate.getSize();
        } catch (Exception exception) {
            if (Logger2.instance == null) {
                Logger2.instance = new Logger2();
            }
            if (Logger2.instance.enabled) {
                exception.printStackTrace();
            }
            return false;
        }
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
