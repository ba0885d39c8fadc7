// Stand-in for a BidMachine rendering ad element form: r() loads it, once.
package io.bidmachine.rendering.internal.adform;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a extends AdForm {
    public final AtomicBoolean loaded = new AtomicBoolean();

    public a(String name) {
        super(name);
    }

    /** Loads the form; true when this call loaded it. */
    public boolean r() {
        return loaded.compareAndSet(false, true);
    }
}
