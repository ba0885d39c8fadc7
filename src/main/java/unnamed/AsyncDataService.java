package unnamed;

import android.content.Context;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

/** A service that fetches its data on an executor and delivers it to a callback. */
public class AsyncDataService implements ServiceDelegate {
    public final ServiceConfig config;
    public final TaskExecutor executor;
    public final Function1<Context, Object> fetcher;

    public AsyncDataService(ServiceConfig config, Executor executor, Function1<Context, Object> fetcher) {
        this.config = config;
        this.executor = new TaskExecutor(executor);
        this.fetcher = fetcher;
    }

    /** Runs tasks on an executor; each submitted task's result can be handed on with then. */
    public static final class TaskExecutor {
        private final Executor executor;

        TaskExecutor(Executor executor) {
            this.executor = executor;
        }

        public PendingResult submit(FetchTask task) {
            return new PendingResult(CompletableFuture.supplyAsync(task::call, executor), executor);
        }
    }

    /** The result of a submitted task. */
    public static final class PendingResult {
        private final CompletableFuture<Object> future;
        private final Executor executor;

        PendingResult(CompletableFuture<Object> future, Executor executor) {
            this.future = future;
            this.executor = executor;
        }

        public void then(DeliverTask next) {
            future.thenAcceptAsync(next::deliver, executor);
        }
    }
}
