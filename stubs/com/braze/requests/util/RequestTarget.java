// Stand-in for the Braze SDK: where a request goes.
package com.braze.requests.util;

public final class RequestTarget {
    public final String url;

    public RequestTarget(String url) {
        this.url = url;
    }
}
