/*
 * An immutable pair of ints, a what code and a value, set once in the constructor.
 */
package unnamed;

public final class MessageParams {
    public final int what;
    public final int value;

    public MessageParams(int what, int value) {
        this.what = what;
        this.value = value;
    }
}
