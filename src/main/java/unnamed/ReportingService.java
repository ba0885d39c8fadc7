package unnamed;

import java.util.concurrent.Executor;

/** Sends ad reporting pings: on its executor, or at once through its reporter. */
public final class ReportingService {
    public final Executor executor;
    public final Reporter reporter;

    public ReportingService(Executor executor, Reporter reporter) {
        this.executor = executor;
        this.reporter = reporter;
    }
}
