package unnamed;

/** The SDK logger of a scope: it writes to the scope's event log. */
public class ScopedLogger extends ScopedComponent {
    public ScopedLogger(AppScope scope) {
        super(scope);
    }
}
