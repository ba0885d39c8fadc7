// Stand-in for the ad SDK's rendering model: its elements (i).
package io.bidmachine.rendering.model;

public final class d {
    public final Object i;

    public d(Object elements) {
        this.i = elements;
    }
}
