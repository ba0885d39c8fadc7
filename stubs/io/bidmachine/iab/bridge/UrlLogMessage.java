// Stand-in for the BidMachine IAB bridge's lazy log message about a handled url.
package io.bidmachine.iab.bridge;

import kotlin.jvm.functions.Function0;

public final class UrlLogMessage implements Function0 {
    public final String url;
    public final int kind;

    public UrlLogMessage(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "handle url: " + url;
    }
}
