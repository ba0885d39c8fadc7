/*
 * Receives the result of the update check sent in the CHECKING state and moves the dialog on. An
 * error leads to ERROR and sends the exception message to analytics; a response leads to UPDATE.
 */
package com.melravo.pras.update.dialog;

import com.melravo.pras.sdk.update.network.GetRequestListener;
import com.melravo.pras.sdk.update.network.models.AppUpdateDto;
import com.melravo.pras.sdk.update.network.models.results.CheckAppUpdateResult;
import com.melravo.pras.update.events.AnalyticsTracker;
import com.melravo.pras.update.events.EventSource;

public final class CheckUpdateCallback implements GetRequestListener {
    public final CheckUpdateDialogFragment dialog;

    public CheckUpdateCallback(CheckUpdateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response, Exception err) {
        AppUpdateDto entity = (AppUpdateDto) response;
        if (err != null) {
            dialog.setState(6);
            String message = err.getMessage();
            AnalyticsTracker tracker = dialog.eventTracker;
            if (tracker != null) {
                tracker.trackEvent("result_check_update_error", "applicationUpdateDialog", message,
                        EventSource.APP_UPDATE_DIALOG_EXCEPTIONS, false);
            }
        } else {
            // checkResult is set before setState(3) because rendering UPDATE reads it. In the
            // reverse order, the null branch would show the check-error screen instead.
            dialog.checkResult = new CheckAppUpdateResult(entity);
            dialog.setState(3);
            dialog.trackEvent("result_check_update_success");
        }
    }
}
