package io.bidmachine.util;

/** The parameters of a click that the ad resolved: where it landed. */
public final class f {
    public final float x;
    public final float y;

    public f(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
