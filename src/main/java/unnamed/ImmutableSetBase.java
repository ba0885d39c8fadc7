package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

/** A set that cannot change after it is built; subclasses give its elements. */
public abstract class ImmutableSetBase extends AbstractSet implements Serializable {

    public abstract ReadOnlyIterator createIterator();

    public abstract boolean isPartialView();

    /** Copies the elements into array from index i on and returns the index after the last. */
    public abstract int copyIntoArray(int i, Object[] array);

    public abstract ImmutableListBase createAsList();

    @Override
    public final Iterator iterator() {
        return createIterator();
    }

    @Override
    public final Object[] toArray() {
        Object[] array = new Object[size()];
        copyIntoArray(0, array);
        return array;
    }

    /** Serializes as a plain unmodifiable copy. */
    public Object writeReplace() {
        return Collections.unmodifiableSet(new LinkedHashSet(this));
    }
}
