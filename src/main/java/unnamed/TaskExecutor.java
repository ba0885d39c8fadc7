package unnamed;

/** The part that runs the background tasks of an ad component (what its provider gives). */
public interface TaskExecutor {
}
