package unnamed;

/** The SDK's dependencies that are made on demand: the error reporter and its report scope. */
public final class DependencyContainer {
    public final ErrorReporter errorReporter;
    public final ReportScope reportScope;

    public DependencyContainer(ErrorReporter errorReporter, ReportScope reportScope) {
        this.errorReporter = errorReporter;
        this.reportScope = reportScope;
    }
}
