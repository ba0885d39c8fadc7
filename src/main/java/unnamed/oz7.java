package unnamed;

/** How the keys of a registered type are made. */
public final class oz7 {
    /** Keys are made by the registration's creator. */
    public static final oz7 s = new oz7();

    private oz7() {
    }
}
