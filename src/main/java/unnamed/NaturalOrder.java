/*
 * compare casts the first value to Comparable, so a non-Comparable value throws
 * ClassCastException; reversed returns the shared ReverseNaturalOrder singleton.
 */
package unnamed;

import java.util.Comparator;

/** Orders Comparable values smallest first. */
public final class NaturalOrder implements Comparator {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public int compare(Object a, Object b) {
        return ((Comparable) a).compareTo(b);
    }

    @Override
    public Comparator reversed() {
        return ReverseNaturalOrder.INSTANCE;
    }
}
