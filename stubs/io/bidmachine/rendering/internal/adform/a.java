// Stand-in for a BidMachine rendering ad element form: r() loads it, once; it keeps the clicks
// simulated on it. The HTML and VAST forms load their creative as they load.
package io.bidmachine.rendering.internal.adform;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class a extends AdForm {
    public final AtomicBoolean loaded = new AtomicBoolean();
    public final List<io.bidmachine.iab.utils.j> clicks = new CopyOnWriteArrayList<>();

    public a(String name) {
        super(name);
    }

    /** Loads the form; true when this call loaded it. */
    public boolean r() {
        return loaded.compareAndSet(false, true);
    }

    /** The form's view, once it has one. */
    public android.view.View view() {
        return null;
    }

    public void simulateClick(io.bidmachine.iab.utils.j params) {
        clicks.add(params);
    }
}
