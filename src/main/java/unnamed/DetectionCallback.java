package unnamed;

/**
 * Receives one detection task's result, or null when the task could not tell.
 */
public interface DetectionCallback {
    void invoke(Object task, Object result);
}
