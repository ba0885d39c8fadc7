package io.bidmachine;

import com.explorestack.protobuf.openrtb.Response;

/**
 * Processes an auction response: it is kept for its parameters (the answer of a later request
 * whose auction fails), the request's networks hear the result, then the callback gets the response.
 */
public final class ResponseProcessor {
    private ResponseProcessor() {
    }

    public static void process(AdRequestParameters parameters, NetworkAdUnitManager manager, Response response,
                               com.moloco.sdk.acm.services.d callback) {
        ResponseCache.getInstance().store(parameters, response);
        manager.notifyNetworkAuctionResult(response);
        callback.a(response);
    }
}
