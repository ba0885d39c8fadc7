/*
 * Read-only view over the first size slots of an int array.
 */
package unnamed;

/** A read-only list of ints backed by an array. */
public final class IntList {
    public static final IntList EMPTY = new IntList(new int[0], 0);

    private final int[] values;
    public final int size;

    /**
     * The array is stored as given, not copied, so later writes to it show through get.
     */
    public IntList(int[] values, int size) {
        this.values = values;
        this.size = size;
    }

    public int get(int index) {
        // The index is checked against size, not against the array's length.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return values[index];
    }
}
