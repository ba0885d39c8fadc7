/*
 * Keeps at most one response for each set of equal AdRequestParameters. store replaces any earlier
 * response and marks it Idle. find removes the response and marks it Busy, so each stored response
 * is handed out once.
 */
package io.bidmachine;

import com.explorestack.protobuf.openrtb.Response;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Auction responses kept for their request parameters; a found response is taken out and marked busy.
 */
public final class ResponseCache {
    private static final ResponseCache INSTANCE = new ResponseCache();
    private final Map<AdRequestParameters, Response> responses = new ConcurrentHashMap<>();

    public static ResponseCache getInstance() {
        return INSTANCE;
    }

    public void store(AdRequestParameters parameters, Response response) {
        response.setStatus(ResponseStatus.Idle);
        responses.put(parameters, response);
    }

    public Response find(AdRequestParameters parameters) {
        // remove, not get, takes the entry out atomically. Of two concurrent finds for the same
        // parameters, only one gets the response and the other gets null.
        Response response = responses.remove(parameters);
        if (response != null) {
            response.setStatus(ResponseStatus.Busy);
        }
        return response;
    }
}
