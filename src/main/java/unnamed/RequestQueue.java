package unnamed;

/** The part that queues the ad requests of an ad component (what its provider gives). */
public interface RequestQueue {
}
