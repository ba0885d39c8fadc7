// Stand-in for the ad SDK's merged viewability listener kept under this minified name.
package com.moloco.sdk.acm.eventprocessing;

import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;

public interface c {
    void h(Object ad, io.bidmachine.util.viewabilitytracker.model.a state, DolbyVisionCodec event);

    /** As the metrics event repository: sends what it holds; a listener holds nothing. */
    default void a() {
    }
}
