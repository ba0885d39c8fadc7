package unnamed;

/** A task waiting to be run. */
public interface PendingTask extends Runnable {
}
