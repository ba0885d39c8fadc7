package unnamed;

import java.util.concurrent.Executor;

/** Runs batches of steps on its executor; finished once a batch has ended. */
public final class StepRunner {
    public final Executor executor;
    public volatile boolean finished;

    public StepRunner(Executor executor) {
        this.executor = executor;
    }

    public void finish() {
        finished = true;
    }
}
