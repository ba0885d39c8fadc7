package unnamed;

/** A loaded result waiting in a waterfall; released when it is not the one handed on. */
public interface QueuedResult {
    void release();
}
