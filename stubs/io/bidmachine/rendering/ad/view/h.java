// Stand-in for the ad SDK's rendered ad view (minified name): its listener.
package io.bidmachine.rendering.ad.view;

public final class h {
    public io.bidmachine.rendering.ad.a j;
}
