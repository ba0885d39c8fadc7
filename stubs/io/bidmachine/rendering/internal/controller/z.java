// Stand-in for the rendering SDK's controller state (io.bidmachine.rendering.internal.controller.z).
package io.bidmachine.rendering.internal.controller;

import unnamed.MutableValue;

/** A rendering controller's state: its context (a), its listener (f) and its current options (g). */
public final class z {
    public final Object a;
    public Object f;
    public final MutableValue g;

    public z(Object context, Object listener, MutableValue options) {
        this.a = context;
        this.f = listener;
        this.g = options;
    }
}
