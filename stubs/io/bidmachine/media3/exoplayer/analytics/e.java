// Stand-in for the ad SDK's repackaged analytics collector (minified name): its period queue
// tracker (d) and player (g).
package io.bidmachine.media3.exoplayer.analytics;

public final class e {
    public final com.moloco.sdk.acm.eventprocessing.h d;
    public final io.bidmachine.media3.common.n0 g;

    public e(com.moloco.sdk.acm.eventprocessing.h d, io.bidmachine.media3.common.n0 g) {
        this.d = d;
        this.g = g;
    }
}
