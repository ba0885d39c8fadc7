package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/** The ad utility worker that runs its work for the app's context on an executor. */
public final class ExecutorContextWorker {

    public final Context context;
    public final ExecutorService executor;

    public ExecutorContextWorker(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
