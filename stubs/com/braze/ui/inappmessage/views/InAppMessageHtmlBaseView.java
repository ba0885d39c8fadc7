// Stand-in for the Braze SDK's HTML in-app message view: sets up the WebView that shows a message.
package com.braze.ui.inappmessage.views;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class InAppMessageHtmlBaseView {
    /** Lets the message's scripts and storage run in webView. */
    public static void h(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
