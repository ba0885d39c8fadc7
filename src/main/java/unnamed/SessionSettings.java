/*
 * Holds two immutable session limits, the maximum custom exception events and the maximum complete
 * sessions, both set once at construction.
 */
package unnamed;

/** The session part of CrashSettings. */
public final class SessionSettings {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;

    public SessionSettings(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}
