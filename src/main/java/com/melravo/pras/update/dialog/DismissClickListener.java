/*
 * Handler for the OK buttons on result and error screens; it closes the dialog through onCancel,
 * which reports RESULT_OK and finishes the host activity.
 */
package com.melravo.pras.update.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final CheckUpdateDialogFragment dialog;

    public DismissClickListener(CheckUpdateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.onCancel(dialog);
    }
}
