package unnamed;

/** The part that tracks the ad session of an ad component (what its provider gives). */
public interface SessionTracker {
}
