package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

/**
 * Failures of collection operations.
 */
public final class CollectionErrors {

    private CollectionErrors() {
    }

    /** An index counter that passed Integer.MAX_VALUE. */
    public static void indexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** An element asked of an empty collection. */
    public static void report(String message) {
        throw new NoSuchElementException(message);
    }
}
