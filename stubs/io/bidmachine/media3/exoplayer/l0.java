// Stand-in for the ad SDK's repackaged player internals (minified name): its analytics collector.
package io.bidmachine.media3.exoplayer;

public final class l0 {
    public final Object j;

    public l0(Object j) {
        this.j = j;
    }
}
