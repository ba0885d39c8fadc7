/*
 * Handler for the Continue button on the CANCELLING screen. It returns to state 4 (DOWNLOADING),
 * which re-renders the progress view so progress broadcasts apply again.
 */
package com.melravo.pras.update.dialog;

import android.view.View;

public final class ResumeDownloadListener implements View.OnClickListener {
    public final CheckUpdateDialogFragment dialog;

    public ResumeDownloadListener(CheckUpdateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.setState(4);
    }
}
