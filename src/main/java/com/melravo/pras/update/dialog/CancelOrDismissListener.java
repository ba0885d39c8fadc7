/*
 * Handler for the close button. During a download it switches to CANCELLING to ask for
 * confirmation rather than closing. In any other state it closes through onCancel, which reports
 * RESULT_OK and finishes the host activity.
 */
package com.melravo.pras.update.dialog;

import android.view.View;

public final class CancelOrDismissListener implements View.OnClickListener {
    public final CheckUpdateDialogFragment dialog;

    public CancelOrDismissListener(CheckUpdateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CheckUpdateDialogFragment dialog = this.dialog;
        if (dialog.state == CheckUpdateDialogFragment.DOWNLOADING) {
            dialog.setState(CheckUpdateDialogFragment.CANCELLING);
        } else {
            dialog.onCancel(dialog);
        }
    }
}
