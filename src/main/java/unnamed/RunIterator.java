/*
 * Iterates a run's spans by position, asking the run for its span list on every call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the spans of a TextLayoutRun in order. */
public final class RunIterator implements Iterator<Object> {
    private final TextLayoutRun run;
    private int index;

    public RunIterator(TextLayoutRun run) {
        this.run = run;
    }

    @Override
    public boolean hasNext() {
        return index < run.getSpans().size();
    }

    @Override
    public Object next() {
        // hasNext checks the current size, so a call past the end throws NoSuchElementException
        // instead of a list index error.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return run.getSpans().get(index++);
    }
}
