/*
 * Handler for the cancel-update button on the CANCELLING screen. It records the cancel event, asks
 * the host activity to cancel the update job for the checked package, and then closes the dialog.
 */
package com.melravo.pras.update.dialog;

import android.view.View;

import com.melravo.pras.sdk.update.views.update.AppUpdateActivity;

public final class CancelUpdateListener implements View.OnClickListener {
    public final CheckUpdateDialogFragment dialog;

    public CancelUpdateListener(CheckUpdateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.trackEvent("result_app_downloading_cancel");
        // With no check result there is no package name, so only the close step runs.
        if (dialog.checkResult != null) {
            ((AppUpdateActivity) dialog.host).cancelUpdate(dialog.checkResult.getResult().getPackageName());
        }
        dialog.onCancel(dialog);
    }
}
