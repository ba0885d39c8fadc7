// Stand-in for an AppLovin postback request (minified name): its URL.
package com.applovin.impl.sdk.network;

public final class e {
    public final String url;

    public e(String url) {
        this.url = url;
    }
}
