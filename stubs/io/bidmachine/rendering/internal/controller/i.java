// Stand-in for the BidMachine rendering SDK's ad part renderer factory of a controller (kind 0 the
// ad's blocks, 1 its linear parts): an ad part becomes the controller's form of it, or null when the
// controller has none.
package io.bidmachine.rendering.internal.controller;

import kotlin.jvm.functions.Function1;

public final class i implements Function1<Object, Object> {
    private final z controller;
    public final int kind;

    public i(z controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object part) {
        return controller.a(part);
    }
}
