package unnamed;

/** The error handler built from a reporter and the scope its reports go under. */
public final class DefaultErrorHandler {
    public final ErrorReporter reporter;
    public final ReportScope scope;
    public final Object parent;

    public DefaultErrorHandler(ErrorReporter reporter, ReportScope scope, Object parent) {
        this.reporter = reporter;
        this.scope = scope;
        this.parent = parent;
    }
}
