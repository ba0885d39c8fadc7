package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.core.NetworkRequest;
import io.bidmachine.core.RequestMethod;
import io.bidmachine.protobuf.Waterfall;

/**
 * Posts a pass's result to the refresh URL; the reply is the next configuration.
 */
public final class WaterfallRequest extends NetworkRequest {
    public WaterfallRequest(String url, Waterfall.Result result, int timeoutMs) {
        super(url, RequestMethod.Post, result, new WaterfallRequestCodec(), timeoutMs);
    }
}
