/*
 * Keeps unknown fields as parallel tag and value arrays, with the first count slots filled by
 * storeField. The shared DEFAULT is empty and immutable, so a writer must first move its entries
 * into an instance from create(), as UnknownFieldMerger does.
 */
package unnamed;

import java.util.Arrays;

/** The fields of a message that its type does not name: tags and values in arrival order. */
public final class UnknownFieldData {
    /**
     * Shared empty instance. Calling storeField on it throws.
     */
    public static final UnknownFieldData DEFAULT = new UnknownFieldData(0, new int[0], new Object[0], false);

    public boolean isMutable;
    /**
     * -1 means the size has not been computed yet, and each store sets it back to -1.
     */
    public int memoizedSize = -1;
    public int count;
    public int[] tags;
    public Object[] objects;

    private UnknownFieldData(int count, int[] tags, Object[] objects, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.isMutable = isMutable;
    }

    public static UnknownFieldData create() {
        return new UnknownFieldData(0, new int[8], new Object[8], true);
    }

    public void storeField(int tag, Object value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            // Grows to count*2+1, so even an empty array grows: 8 slots become 17, and 0 become 1.
            tags = Arrays.copyOf(tags, count * 2 + 1);
            objects = Arrays.copyOf(objects, count * 2 + 1);
        }
        tags[count] = tag;
        objects[count] = value;
        count++;
        memoizedSize = -1;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UnknownFieldData)) {
            return false;
        }
        UnknownFieldData that = (UnknownFieldData) other;
        // Only the first count entries are compared, so spare capacity at the end of the arrays
        // never affects equality.
        return count == that.count && Arrays.equals(tags, 0, count, that.tags, 0, count)
                && Arrays.equals(objects, 0, count, that.objects, 0, count);
    }

    @Override
    public int hashCode() {
        int hash = 17 * 31 + count;
        // Only filled entries feed the hash, which keeps it consistent with equals.
        for (int i = 0; i < count; i++) {
            hash = (hash * 31 + tags[i]) * 31 + objects[i].hashCode();
        }
        return hash;
    }
}
