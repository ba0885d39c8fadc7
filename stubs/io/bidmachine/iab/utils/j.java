// Stand-in for the IAB bridge's click parameters (minified name): where the click lands.
package io.bidmachine.iab.utils;

public final class j {
    public final float x;
    public final float y;

    public j(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
