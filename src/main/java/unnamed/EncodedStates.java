package unnamed;

/** Reads states from their codes. */
public final class EncodedStates {
    private EncodedStates() {
    }

    public static EncodedState fromChar(char code) {
        return new EncodedState(code);
    }
}
