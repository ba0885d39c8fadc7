// Stand-in for the ad SDK's repackaged player-id holder (minified name): b holds the log
// session id.
package io.bidmachine.media3.exoplayer.analytics;

public final class i {
    public final com.moloco.sdk.acm.services.d b;

    public i(com.moloco.sdk.acm.services.d b) {
        this.b = b;
    }
}
