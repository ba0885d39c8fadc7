// Stand-in for a Vungle SDK network request (minified name).
package com.vungle.ads.internal.network;

public final class q {
    public final String url;

    public q(String url) {
        this.url = url;
    }
}
