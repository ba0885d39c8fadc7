package unnamed;

/** A state named by a one-character code; UNINITIALIZED has no code. */
public final class EncodedState {
    public static final EncodedState UNINITIALIZED = new EncodedState('\0');

    public final char code;

    public EncodedState(char code) {
        this.code = code;
    }
}
