// Stand-in for a BidMachine rendering ad element form: r() loads it, once; it keeps the clicks
// simulated on it.
package io.bidmachine.rendering.internal.adform;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a extends AdForm {
    public final AtomicBoolean loaded = new AtomicBoolean();
    public final List<io.bidmachine.iab.utils.j> clicks = new CopyOnWriteArrayList<>();

    public a(String name) {
        super(name);
    }

    /** Loads the form; true when this call loaded it. */
    public boolean r() {
        return loaded.compareAndSet(false, true);
    }

    public void simulateClick(io.bidmachine.iab.utils.j params) {
        clicks.add(params);
    }
}
