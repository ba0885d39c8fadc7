package unnamed;

/**
 * Wraps one int, maxConcurrent, as the settings that QueueContent carries.
 */
public final class QueueSettings {
    public final int maxConcurrent;

    public QueueSettings(int maxConcurrent) {
        this.maxConcurrent = maxConcurrent;
    }
}
