package unnamed;

import java.util.concurrent.Executor;

/** Runs ad tasks on the calling thread. */
public final class AdExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
