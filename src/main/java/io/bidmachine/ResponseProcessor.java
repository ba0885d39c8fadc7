package io.bidmachine;

import com.explorestack.protobuf.openrtb.Response;

/**
 * Processes an auction response: the request's networks hear the result, then the callback gets
 * the response.
 */
public final class ResponseProcessor {
    private ResponseProcessor() {
    }

    public static void process(AdRequestParameters parameters, NetworkAdUnitManager manager, Response response,
                               com.moloco.sdk.acm.services.d callback) {
        manager.notifyNetworkAuctionResult(response);
        callback.a(response);
    }
}
