// Stand-in for the ad SDK's full-screen rendered ad (minified name): its viewability listener.
package io.bidmachine.rendering.ad.fullscreen;

public final class e {
    public com.moloco.sdk.acm.eventprocessing.c c;
}
