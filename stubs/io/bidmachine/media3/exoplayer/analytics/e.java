// Stand-in for the ad SDK's repackaged analytics collector (minified name): its period queue
// tracker (d) and player (g).
package io.bidmachine.media3.exoplayer.analytics;

public final class e {
    public final com.moloco.sdk.acm.eventprocessing.h d;
    public final io.bidmachine.media3.common.n0 g;
    /** The collector's extra listeners. */
    public final Listeners f = new Listeners();

    public static final class Listeners {
        public final java.util.List<Object> listeners = new java.util.ArrayList<>();

        public void a(Object listener) {
            listeners.add(listener);
        }
    }

    public e(com.moloco.sdk.acm.eventprocessing.h d, io.bidmachine.media3.common.n0 g) {
        this.d = d;
        this.g = g;
    }
}
