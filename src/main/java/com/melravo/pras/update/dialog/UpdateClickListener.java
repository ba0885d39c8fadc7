/*
 * Handler for the Update button on the update-available screen. It calls startDownload, which
 * installs a valid cached APK or else schedules the download job.
 */
package com.melravo.pras.update.dialog;

import android.view.View;

public final class UpdateClickListener implements View.OnClickListener {
    public final CheckUpdateDialogFragment dialog;

    public UpdateClickListener(CheckUpdateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.startDownload();
    }
}
