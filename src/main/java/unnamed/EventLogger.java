package unnamed;

/** Records ping events through its runner. */
public final class EventLogger {
    public final TaskRunner runner;

    public EventLogger(TaskRunner runner) {
        this.runner = runner;
    }
}
