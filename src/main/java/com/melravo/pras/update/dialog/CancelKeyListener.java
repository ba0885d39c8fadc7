/*
 * Key handler set on the dialog in onCreateDialog. While the dialog is DOWNLOADING, it turns any
 * key event into a move to CANCELLING and consumes the event.
 */
package com.melravo.pras.update.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class CancelKeyListener implements DialogInterface.OnKeyListener {
    public final CheckUpdateDialogFragment dialog;

    public CancelKeyListener(CheckUpdateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Returning false in every other state leaves the key to the dialog's default handling.
        if (dialog.state == CheckUpdateDialogFragment.DOWNLOADING) {
            dialog.setState(CheckUpdateDialogFragment.CANCELLING);
            return true;
        }
        return false;
    }
}
