package unnamed;

/** One option that an ApiClient is built with. */
public final class ClientOption {
    public final int kind;

    public ClientOption(int kind) {
        this.kind = kind;
    }
}
