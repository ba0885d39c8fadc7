package unnamed;

/** A set of elements kept by identity: the first size slots of values hold them. */
public final class IdentitySet {
    public Object[] values = new Object[16];
    public int size;

    public void add(Object element) {
        for (int i = 0; i < size; i++) {
            if (values[i] == element) {
                return;
            }
        }
        if (size == values.length) {
            values = java.util.Arrays.copyOf(values, size * 2);
        }
        values[size++] = element;
    }
}
