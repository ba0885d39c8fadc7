package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/** The ad utility service that runs its work for the app's context on an executor. */
public final class ExecutorContextService {

    public final Context context;
    public final ExecutorService executor;

    public ExecutorContextService(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
