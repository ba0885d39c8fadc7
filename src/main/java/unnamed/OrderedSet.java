package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

/** A set kept in its comparator's order. */
public final class OrderedSet extends TreeSet<Object> {
    public OrderedSet(Comparator comparator) {
        super(comparator);
    }
}
