// Stand-in for the rendering SDK's ad-element controller (io.bidmachine.rendering.internal.b).
package io.bidmachine.rendering.internal;

/** A controller that renders one ad element with the given options, for the listener. */
public final class b {
    public final Object context;
    public final Object listener;
    public final io.bidmachine.rendering.d options;
    public final io.bidmachine.rendering.model.d element;

    public b(Object context, Object listener, io.bidmachine.rendering.d options, io.bidmachine.rendering.model.d element) {
        this.context = context;
        this.listener = listener;
        this.options = options;
        this.element = element;
    }
}
