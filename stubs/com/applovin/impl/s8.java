// Stand-in for an AppLovin SDK internal (minified name): loads a script into a web view.
package com.applovin.impl;

import android.webkit.WebView;

public final class s8 {
    public static void b(WebView webView, String script, x4 owner) {
        webView.evaluateJavascript(script, null);
    }
}
