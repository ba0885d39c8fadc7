package unnamed;

/** The ad SDK's signal logger object; the signal collectors only touch its instance. */
public final class SignalLogger {
    public static final SignalLogger INSTANCE = new SignalLogger();

    private SignalLogger() {
    }
}
