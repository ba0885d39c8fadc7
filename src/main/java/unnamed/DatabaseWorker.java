package unnamed;

import java.util.concurrent.Executor;

/** Runs the ad database's statements on its executor. */
public final class DatabaseWorker {
    public final Executor executor;

    public DatabaseWorker(Executor executor) {
        this.executor = executor;
    }
}
