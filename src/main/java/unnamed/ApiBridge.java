package unnamed;

/** The platform bridge for API 28 and later. */
public final class ApiBridge {
    public final int kind;

    public ApiBridge(int kind) {
        this.kind = kind;
    }
}
