/*
 * Collects items in order; build() returns an unmodifiable snapshot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builds a list that can't change once built. */
public final class FrozenListBuilder {
    private final ArrayList<Object> items;

    public FrozenListBuilder(int expectedSize) {
        this.items = new ArrayList<>(expectedSize);
    }

    public FrozenListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    /**
     * Copying first means later add() calls never change lists already built, so the builder stays
     * usable.
     */
    public List build() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
