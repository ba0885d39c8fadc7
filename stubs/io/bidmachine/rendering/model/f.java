// Stand-in for the ad SDK's appearance model of an ad form (io.bidmachine.rendering.model): how long
// the view takes to show, in milliseconds.
package io.bidmachine.rendering.model;

public final class f {
    public final long duration;

    public f(long duration) {
        this.duration = duration;
    }
}
