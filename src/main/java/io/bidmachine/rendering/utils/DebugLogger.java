/*
 * Adapts Logger2 so that messages are built only when needed. Each call checks the flag c.a_4
 * first, and the message supplier is invoked only after that check passes. debug and info pass
 * false as the last argument to c.U, while error passes true.
 */
package io.bidmachine.rendering.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c;

import io.bidmachine.util.log.Logger2;
import kotlin.jvm.functions.Function0;

public final class DebugLogger implements Logger2 {
    /**
     * Both branches hand on the same sender and the supplier's result. That result must be a
     * String, or the cast throws a ClassCastException.
     */
    public static void logMessage(@Nullable Object sender, @NonNull Function0 message) {
        if (!c.a_4) return;
        if (sender != null) {
            c.U(sender, (String) message.invoke(), false);
        } else {
            c.U(null, (String) message.invoke(), false);
        }
    }

    @Override
    public final void debug(@Nullable Object tag, @NonNull Function0 msg) {
        logMessage(tag, msg);
    }

    @Override
    public final void info(@Nullable Object tag, @NonNull Function0 msg) {
        logMessage(tag, msg);
    }

    @Override
    public final void error(@Nullable Object tag, @NonNull Function0 msg) {
        if (!c.a_4) return;
        if (tag != null) {
            c.U(tag, (String) msg.invoke(), true);
        } else {
            c.U(null, (String) msg.invoke(), true);
        }
    }
}
