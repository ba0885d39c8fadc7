/*
 * Walks a ViewGroup's children by index and re-reads getChildCount on every hasNext, so adding or
 * removing children mid-walk shifts what comes back instead of failing.
 */
package unnamed;

import android.view.ViewGroup;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ChildViewIterator implements Iterator {
    private final ViewGroup group;
    private int index;

    public ChildViewIterator(ViewGroup group) {
        this.group = group;
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return group.getChildAt(index++);
    }
}
