package unnamed;

/** The settings of the device signal collector (one instance). */
public final class CollectorConfig {
    public static final CollectorConfig INSTANCE = new CollectorConfig();

    private CollectorConfig() {
    }
}
