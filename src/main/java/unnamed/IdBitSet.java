package unnamed;

import java.util.Arrays;

/**
 * An immutable set of snapshot ids: 128 ids from lowerBound on are bits (lowerSet for the first 64,
 * upperSet for the next), and ids below lowerBound are kept sorted in belowBound.
 */
public final class IdBitSet {
    public static final IdBitSet EMPTY = new IdBitSet(0L, 0L, 0, null);

    public final long upperSet;
    public final long lowerSet;
    public final int lowerBound;
    public final int[] belowBound;

    public IdBitSet(long upperSet, long lowerSet, int lowerBound, int[] belowBound) {
        this.upperSet = upperSet;
        this.lowerSet = lowerSet;
        this.lowerBound = lowerBound;
        this.belowBound = belowBound;
    }

    /** The set without id; the same set when id is not in it. */
    public IdBitSet clear(int id) {
        int offset = id - lowerBound;
        if (offset >= 0 && offset < 64) {
            long mask = 1L << offset;
            if ((lowerSet & mask) != 0) {
                return new IdBitSet(upperSet, lowerSet & ~mask, lowerBound, belowBound);
            }
        } else if (offset >= 64 && offset < 128) {
            long mask = 1L << (offset - 64);
            if ((upperSet & mask) != 0) {
                return new IdBitSet(upperSet & ~mask, lowerSet, lowerBound, belowBound);
            }
        } else if (offset < 0 && belowBound != null) {
            int location = Arrays.binarySearch(belowBound, id);
            if (location >= 0) {
                int[] rest = new int[belowBound.length - 1];
                System.arraycopy(belowBound, 0, rest, 0, location);
                System.arraycopy(belowBound, location + 1, rest, location, rest.length - location);
                return new IdBitSet(upperSet, lowerSet, lowerBound, rest.length == 0 ? null : rest);
            }
        }
        return this;
    }
}
