// Stand-in for the ad SDK's viewability state (minified name): the visible share of the ad.
package io.bidmachine.util.viewabilitytracker.model;

public final class a {
    public final float visiblePercent;

    public a(float visiblePercent) {
        this.visiblePercent = visiblePercent;
    }
}
