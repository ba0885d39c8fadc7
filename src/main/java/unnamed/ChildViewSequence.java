/*
 * Each iterator() call starts a fresh ChildViewIterator at child 0, so the same sequence can be
 * walked more than once.
 */
package unnamed;

import android.view.ViewGroup;
import java.util.Iterator;

/** A view group's children in order. */
public final class ChildViewSequence implements Iterable {
    public final ViewGroup group;

    public ChildViewSequence(ViewGroup group) {
        this.group = group;
    }

    @Override
    public Iterator iterator() {
        return new ChildViewIterator(group);
    }
}
