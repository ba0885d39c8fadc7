package unnamed;

/** Marks an animation spec that runs for a fixed duration. */
public interface DurationSpec {
}
