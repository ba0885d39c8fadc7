// Stand-in for the ad SDK's rendering group over a model's elements.
package io.bidmachine.rendering.internal.groups;

public final class a {
    public final Object elements;

    public a(Object elements) {
        this.elements = elements;
    }
}
