// Stand-in for the ad SDK's repackaged surface sync helper (minified name): its sync group.
package io.bidmachine.media3.exoplayer.audio;

public final class f {
    public Object b;
}
