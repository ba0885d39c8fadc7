// Stand-in for a Braze SDK internal: the log line for a request about to be sent.
package com.braze.communication;

import com.braze.requests.util.RequestTarget;

import java.util.Map;

import org.json.JSONObject;

public final class b {
    private b() {
    }

    public static String a(RequestTarget target, Map<?, ?> headers, JSONObject payload) {
        return "Making request to " + target.url + " with headers " + headers + " and payload " + payload;
    }
}
