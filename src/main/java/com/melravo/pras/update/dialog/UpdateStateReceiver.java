/*
 * Turns the update job's broadcasts into dialog actions. Completion and cancellation record
 * analytics and then close the dialog, failure moves it to ERROR_DOWNLOAD, and progress updates
 * the bar. The fragment registers the receiver in onResume and removes it in onPause, so it acts
 * only while the dialog is resumed.
 */
package com.melravo.pras.update.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.melravo.pras.update.events.AnalyticsTracker;
import com.melravo.pras.update.events.EventSource;
import com.melravo.pras.update.util.Logger2;
import com.melravo.pras.update.util.PreferencesManager;

public final class UpdateStateReceiver extends BroadcastReceiver {
    public final CheckUpdateDialogFragment dialog;

    public UpdateStateReceiver(CheckUpdateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        CheckUpdateDialogFragment dialog = this.dialog;
        String type = intent.getStringExtra("com.melravo.pras.sdk.ApplicationUpdateJobService.TYPE");
        // The TYPE extra must be present, because switching on a null string throws
        // NullPointerException. Types not listed here are ignored.
        switch (type) {
            case "com.melravo.pras.sdk.ApplicationUpdateJobService.COMPLETED":
                // A missing version code reads as 0 and is stored as 0.
                final int versionCode = intent.getIntExtra("com.melravo.pras.sdk.ApplicationUpdateJobService.VERSION_CODE", 0);
                try {
                    // An IllegalStateException while recording the version code is logged only if
                    // Logger2 logging is enabled, and the dialog still closes.
                    PreferencesManager.getInstance().setLastDownloadedVersionCode(versionCode);
                } catch (IllegalStateException e) {
                    String message = e.getMessage();
                    if (Logger2.instance == null) {
                        Logger2.instance = new Logger2();
                    }
                    if (Logger2.instance.enabled) {
                        Log.e("PrasUpdateSDK", message);
                    }
                }
                dialog.trackEvent("result_app_downloading_success");
                // cancel routes to onCancel, which reports RESULT_OK and finishes the host
                // activity.
                dialog.cancel();
                break;
            case "com.melravo.pras.sdk.ApplicationUpdateJobService.CANCELED":
                dialog.trackEvent("result_app_downloading_cancel");
                dialog.cancel();
                break;
            case "com.melravo.pras.sdk.ApplicationUpdateJobService.FAILURE":
                String errorMsg = intent.getStringExtra("com.melravo.pras.sdk.ApplicationUpdateJobService.ERROR_MESSAGE");
                // A missing error message is sent to analytics as an empty string.
                if (errorMsg == null) {
                    errorMsg = "";
                }
                AnalyticsTracker tracker = dialog.eventTracker;
                if (tracker != null) {
                    tracker.trackEvent("result_app_downloading_error", "applicationUpdateDialog", errorMsg,
                            EventSource.APP_UPDATE_DIALOG_EXCEPTIONS, false);
                }
                dialog.setState(CheckUpdateDialogFragment.ERROR_DOWNLOAD);
                break;
            case "com.melravo.pras.sdk.ApplicationUpdateJobService.PROGRESS":
                // Using lastProgress as the default turns a progress broadcast without a value
                // into a no-op.
                int progress = intent.getIntExtra("com.melravo.pras.sdk.ApplicationUpdateJobService.PROGRESS", dialog.lastProgress);
                // Progress is drawn only in DOWNLOADING and only when it changes. With
                // lastProgress at 40, a value of 40 is skipped, while 55 is stored and shown.
                if (dialog.state == CheckUpdateDialogFragment.DOWNLOADING && progress != dialog.lastProgress) {
                    dialog.lastProgress = progress;
                    dialog.frame.setProgressValue(progress);
                }
                break;
        }
    }
}
