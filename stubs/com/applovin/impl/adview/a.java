// Stand-in for AppLovin's ad WebView helper: clears a WebView that an ad no longer uses.
package com.applovin.impl.adview;

import android.webkit.WebView;

public final class a {
    private a() {
    }

    public static void d(WebView webView) {
        webView.stopLoading();
        webView.loadUrl("about:blank");
    }
}
