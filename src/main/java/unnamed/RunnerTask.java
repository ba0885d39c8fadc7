/*
 * Lets a step runner be finished by anything that runs a Runnable, such as an executor.
 */
package unnamed;

/** Finishes a step runner. */
public final class RunnerTask implements Runnable {
    public final StepRunner runner;
    public final int kind;

    public RunnerTask(StepRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public void run() {
        runner.finish();
    }
}
