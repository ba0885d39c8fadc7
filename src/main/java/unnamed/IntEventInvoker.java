package unnamed;

/**
 * A player listener event that carries one int, such as a new audio session id.
 */
public final class IntEventInvoker {
    public final int value;
    public final int kind;

    public IntEventInvoker(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
