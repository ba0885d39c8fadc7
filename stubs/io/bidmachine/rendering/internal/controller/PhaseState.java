// Stand-in for the BidMachine rendering SDK's ad phase state: idle, then building, then built; the
// listener hears of a built phase once.
package io.bidmachine.rendering.internal.controller;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class PhaseState {
    public final AtomicInteger stage = new AtomicInteger();
    private final AtomicBoolean notified = new AtomicBoolean();

    /** Whether the phase is built. */
    public boolean b() {
        return stage.get() == 2;
    }

    /** Marks the built phase as told; true the first time. */
    public boolean c(boolean value) {
        return notified.compareAndSet(!value, value);
    }

    /** Moves an idle phase to building; true when it was idle. */
    public boolean d() {
        return stage.compareAndSet(0, 1);
    }
}
