// Stand-in for the rendering SDK's animation event interceptor (minified name): the animations (a),
// the current view id (b) and the event types that it may intercept (c).
package io.bidmachine.rendering.internal.animation;

import io.bidmachine.rendering.model.z;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class b {
    public static final Set<z> c = Set.of(z.ANIMATION_START, z.ANIMATION_END);

    public final a a;
    public final Function0<Integer> b;

    public b(a animations, Function0<Integer> currentViewId) {
        this.a = animations;
        this.b = currentViewId;
    }
}
