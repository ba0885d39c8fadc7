/*
 * Keeps every navigation inside the WebView and ends RedirectionWebViewActivity when a URL with
 * the given prefix is reached.
 */
package com.melravo.pras.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melravo.pras.sdk.views.RedirectionWebViewActivity;

public final class RedirectWebViewClient extends WebViewClient {
    public final RedirectionWebViewActivity activity;
    public final String redirectPrefix;

    public RedirectWebViewClient(RedirectionWebViewActivity activity, String redirectPrefix) {
        this.activity = activity;
        this.redirectPrefix = redirectPrefix;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String str) {
        if (str.startsWith(redirectPrefix)) {
            activity.setResult(Activity.RESULT_OK, new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
            activity.finish();
        } else {
            view.loadUrl(str);
        }
        return true;
    }
}
