// Stand-in for the ad SDK's rendered ad view listener (minified name).
package io.bidmachine.rendering.ad;

import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;

public interface a {
    void h(io.bidmachine.rendering.ad.view.h view, io.bidmachine.util.viewabilitytracker.model.a state,
           DolbyVisionCodec event);
}
