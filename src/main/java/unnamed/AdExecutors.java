package unnamed;

/** The shared ad executors. */
public final class AdExecutors {
    public static final AdExecutor DEFAULT = new AdExecutor();
    /** Where background work of the ad SDK runs: on the calling thread here. */
    public static final AdExecutor background = DEFAULT;

    private AdExecutors() {
    }
}
