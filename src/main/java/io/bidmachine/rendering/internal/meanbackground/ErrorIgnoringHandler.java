/*
 * A shared one-argument function that accepts a Throwable and returns Unit without acting on it,
 * so errors routed here are dropped; INSTANCE is built with arity 1.
 */
package io.bidmachine.rendering.internal.meanbackground;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.LambdaBase;

public final class ErrorIgnoringHandler extends LambdaBase implements Function1 {

    public static final ErrorIgnoringHandler INSTANCE = new ErrorIgnoringHandler(1);

    // Accepts the throwable and ignores it.
    @Override
    public final Object invoke(Object p1) {
        // The cast means a non-Throwable argument fails with ClassCastException rather than being
        // ignored.
        Throwable e = (Throwable) p1;
        return Unit.INSTANCE;
    }

    public ErrorIgnoringHandler(int arity) {
        super(arity);
    }
}
