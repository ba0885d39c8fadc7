// Stand-in for the rendering SDK's options object (io.bidmachine.rendering.d).
package io.bidmachine.rendering;

/** The rendering options that a controller was set up with. */
public final class d {
    public final Object options;

    public d(Object options) {
        this.options = options;
    }
}
