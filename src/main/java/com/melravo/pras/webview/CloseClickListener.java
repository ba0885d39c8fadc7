/*
 * Click handler that closes a RedirectionWebViewActivity with RESULT_OK and no data Intent. A
 * matched redirect in RedirectWebViewClient also returns the URL.
 */
package com.melravo.pras.webview;

import android.app.Activity;
import android.view.View;

import com.melravo.pras.sdk.views.RedirectionWebViewActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final RedirectionWebViewActivity activity;

    public CloseClickListener(RedirectionWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
