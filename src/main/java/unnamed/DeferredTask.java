package unnamed;

/** A task handed to a TaskRunner; kind 21 stores its payload among the runner's records. */
public final class DeferredTask implements Runnable {
    private final TaskRunner runner;
    private final Object payload;
    private final int kind;

    public DeferredTask(TaskRunner runner, boolean urgent, Object payload, int kind) {
        this.runner = runner;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 21) {
            runner.records.add(payload);
        }
    }
}
