package unnamed;

/** The module of an app-open graph that holds the settings of its scope. */
public final class AppScope extends GraphFactory {

    public final Settings settings;
    /** The scope's SDK event log. */
    public final EventLog eventLog = new EventLog();

    public AppScope(Settings settings) {
        super(0, settings);
        this.settings = settings;
    }

    /** A value that the scope hands on must be there. */
    public static void checkInitialized(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }
}
