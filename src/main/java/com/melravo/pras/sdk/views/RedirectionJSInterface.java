/*
 * Exposes two methods to page JavaScript: a return URL prefix built from the configured scheme,
 * and an isAndroid flag that is always true.
 */
package com.melravo.pras.sdk.views;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import unnamed.ProtoOps;

@Keep
class RedirectionJSInterface {

    private String uriScheme;

    public RedirectionJSInterface(String uriScheme) {
        this.uriScheme = uriScheme;
    }

    @JavascriptInterface
    public String getReturnUrlPrefix() {
        return ProtoOps.concat(uriScheme, "://resultdatav1/");
    }

    @JavascriptInterface
    public boolean isAndroid() {
        return true;
    }
}
