package unnamed;

/** The ad SDK's device signal collector (one instance). */
public final class SignalCollector {
    public static final SignalCollector INSTANCE = new SignalCollector();

    private SignalCollector() {
    }
}
