/*
 * Click handler for the cancel button shown during a download; it moves the dialog to state 5
 * (CANCELLING), which shows the stop-or-continue screen.
 */
package com.melravo.pras.update.dialog;

import android.view.View;

public final class CancelDownloadListener implements View.OnClickListener {
    public final CheckUpdateDialogFragment dialog;

    public CancelDownloadListener(CheckUpdateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.setState(5);
    }
}
