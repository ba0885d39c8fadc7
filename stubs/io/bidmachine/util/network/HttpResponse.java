// Stand-in for the BidMachine network response: status code and headers (each with its values).
package io.bidmachine.util.network;

import java.util.List;
import java.util.Map;

public final class HttpResponse {
    public final int statusCode;
    public final Map<String, List<String>> headers;

    public HttpResponse(int statusCode, Map<String, List<String>> headers) {
        this.statusCode = statusCode;
        this.headers = headers;
    }
}
