package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Lists that can't change. */
public final class FrozenLists {
    public static final ListCursor EMPTY_CURSOR = new ListCursor(Collections.emptyList(), 0);

    private FrozenLists() {
    }

    /**
     * Arrays.asList writes through to its array, so the clone keeps the caller's later edits to
     * items out of the list.
     */
    public static List asList(Object[] items) {
        return Collections.unmodifiableList(Arrays.asList(items.clone()));
    }
}
