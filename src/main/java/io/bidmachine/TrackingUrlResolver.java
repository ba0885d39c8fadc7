/*
 * URLs come from getUrls, buildUrl fills their macros, and send fires each one as a GET on the
 * core pool. TrackingErrorTask's failure path reuses buildUrl and send to report errors.
 */
package io.bidmachine;

import io.bidmachine.core.CoreExecutor;
import io.bidmachine.core.NetworkCallback;
import io.bidmachine.core.NetworkRequest;
import io.bidmachine.core.RequestDataBinder;
import io.bidmachine.core.RequestMethod;
import io.bidmachine.tracking.EventParams;
import io.bidmachine.tracking.EventState;
import io.bidmachine.tracking.TrackingObject;

import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Finds an object's tracking URLs, fills their macros and fires them with GET requests.
 */
public final class TrackingUrlResolver {
    /**
     * Binder for fire-and-forget pings: it adds no headers, sends an empty body, and returns the
     * raw response bytes unparsed on success.
     */
    private static final RequestDataBinder IGNORE_BODY = new RequestDataBinder() {
        @Override
        public void prepareHeaders(NetworkRequest request, URLConnection connection) {
        }

        @Override
        public byte[] obtainData(NetworkRequest request, URLConnection connection, Object data) {
            return new byte[0];
        }

        @Override
        public Object createSuccessResult(NetworkRequest request, URLConnection connection, byte[] body) {
            return body;
        }
    };

    private TrackingUrlResolver() {
    }

    /** The object's URLs for the event type, or null when it has none. */
    public static ArrayList getUrls(TrackingObject object, TrackEventType eventType) {
        // A missing list and an empty one both give null, so callers need to test only for null.
        ArrayList<String> urls = object.trackingUrls.get(eventType);
        return urls == null || urls.isEmpty() ? null : urls;
    }

    /**
     * Fills the macros ${BM_EVENT_ACTION}, ${BM_ERROR_REASON} and ${BM_EVENT_DURATION}; params add
     * ${BM_EVENT_NAME}.
     */
    public static String buildUrl(String url, EventState state, int action, int errorCode, EventParams params) {
        // With start 1000 and end 1750 the duration is 750, in the state's timestamp units;
        // without a state it is 0.
        long duration = state != null ? state.endTimestamp - state.startTimestamp : 0;
        String result = url.replace("${BM_EVENT_ACTION}", String.valueOf(action))
            .replace("${BM_ERROR_REASON}", String.valueOf(errorCode))
            .replace("${BM_EVENT_DURATION}", String.valueOf(duration));
        // Without params or an event name, ${BM_EVENT_NAME} stays in the URL as literal text.
        if (params != null && params.eventName != null) {
            result = result.replace("${BM_EVENT_NAME}", params.eventName);
        }
        return result;
    }

    public static void send(String url, NetworkCallback callback) {
        // A GET with no data, a 10000 ms timeout and the empty-body binder; the callback may be
        // null when nobody waits for the result.
        NetworkRequest request = new NetworkRequest(url, RequestMethod.Get, null, IGNORE_BODY, 10000);
        request.setCallback(callback);
        request.request(CoreExecutor.pool);
    }
}
