// Stand-in for AppLovin's postback service (minified name). No request leaves the machine: the
// postback is reported as sent.
package com.applovin.impl;

import com.applovin.sdk.AppLovinPostbackListener;

public final class q8 {
    public static void d(q8 service, com.applovin.impl.sdk.network.e request, AppLovinPostbackListener listener) {
        if (listener != null) {
            listener.onPostbackSuccess(request.url);
        }
    }
}
