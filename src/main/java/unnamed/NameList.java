/*
 * get returns names[index] directly, so an index outside 0 to size-1 throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

/** A fixed list of names. */
public final class NameList {
    public final int size;
    private final String[] names;

    public NameList(String... names) {
        this.names = names;
        this.size = names.length;
    }

    public Object get(int index) {
        return names[index];
    }
}
