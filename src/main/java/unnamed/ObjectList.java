package unnamed;

/** A growable array of objects; removeAt moves the later ones down. */
public final class ObjectList {
    public Object[] items = new Object[16];
    public int size;

    public Object removeAt(int index) {
        Object removed = items[index];
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        items[--size] = null;
        return removed;
    }
}
