package unnamed;

/** The signal logger's settings object; the signal collectors only touch its instance. */
public final class SignalLoggerConfig {
    public static final SignalLoggerConfig INSTANCE = new SignalLoggerConfig();

    private SignalLoggerConfig() {
    }
}
