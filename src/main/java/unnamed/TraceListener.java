package unnamed;

/** Told once when a TraceSession finishes. */
public interface TraceListener {
    void onTraceFinished(Object result, Throwable error, int attempts, long durationMillis);
}
