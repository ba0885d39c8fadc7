/*
 * Returns its item on the first next call; after that, hasNext is false and next throws
 * NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Gives one item, then ends. */
public final class SingleItemIterator extends ReadOnlyIterator {
    private Object item;
    private boolean done;

    public SingleItemIterator(Object item) {
        this.item = item;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        Object result = item;
        // Clears the reference so the iterator stops holding the item.
        item = null;
        return result;
    }
}
