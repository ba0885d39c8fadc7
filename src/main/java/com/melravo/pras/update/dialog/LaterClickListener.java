/*
 * Handler for the Later button on the update-available screen; it closes the dialog through
 * onCancel without starting a download.
 */
package com.melravo.pras.update.dialog;

import android.view.View;

public final class LaterClickListener implements View.OnClickListener {
    public final CheckUpdateDialogFragment dialog;

    public LaterClickListener(CheckUpdateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.onCancel(dialog);
    }
}
