package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * Sizes of iterables, for presizing the collections built from them.
 */
public final class CollectionSizes {

    private CollectionSizes() {
    }

    /** The size of a collection, or the given default for another iterable. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
