package unnamed;

/** The activity events that the SDK records; a segment sends ordinal + 1. */
public enum LifecycleState {
    ON_RESUME,
    ON_PAUSE,
    ON_STOP
}
