package unnamed;

/** Logs events into analytics. */
public interface AnalyticsConnector {
}
