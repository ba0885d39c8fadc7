/*
 * A singleton comparator that orders Comparable values from largest to smallest by swapping the
 * operands of compareTo; its reversed() returns the natural-order singleton.
 */
package unnamed;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class ReverseNaturalOrder implements Comparator {

    @NotNull
    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        // These calls throw NullPointerException for null arguments. For example, compare(1, 2)
        // returns 2.compareTo(1), which is positive, so 2 sorts before 1.
        comparable.getClass();
        comparable2.getClass();
        return comparable2.compareTo(comparable);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrder.INSTANCE;
    }
}
