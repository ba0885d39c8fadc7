/*
 * Immutable set of exactly one non-null element: its size is always 1, membership and hash come
 * from the element, iteration and array copy yield only that element, and it is never a partial
 * view.
 */
package unnamed;

public final class SingletonSet extends ImmutableSetBase {
    public final transient Object element;

    public SingletonSet(Object obj) {
        element = obj;
        if (obj == null) {
            throw new NullPointerException();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return element.equals(obj);
    }

    @Override
    public final int hashCode() {
        return element.hashCode();
    }

    @Override
    public final ReadOnlyIterator createIterator() {
        return new SingleItemIterator(element);
    }

    public final String toString() {
        return "[" + element.toString() + "]";
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final int copyIntoArray(int i, Object[] array) {
        array[i] = element;
        return i + 1;
    }

    @Override
    public final ImmutableListBase createAsList() {
        return ImmutableListBase.of(element);
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
