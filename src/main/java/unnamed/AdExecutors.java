package unnamed;

/** The shared ad executors. */
public final class AdExecutors {
    public static final AdExecutor DEFAULT = new AdExecutor();

    private AdExecutors() {
    }
}
