/*
 * Reads a key's pending payloads from the store and offers them to the backend predicate. The
 * constructor puts this uploader on its scheduler, so the scheduler keeps a reference to it.
 */
package unnamed;

import android.content.Context;
import java.util.List;
import java.util.function.BiPredicate;

/** Sends a key's stored events to the backend; a failed send puts them back and tries again later. */
public final class EventUploader {
    public final Context context;
    public final CriticalSectionGuard guard;
    public final CriticalSectionGuard store;
    public final UploadScheduler scheduler;
    public final BiPredicate<TransportKey, List<String>> backend;

    public EventUploader(Context context, CriticalSectionGuard store, UploadScheduler scheduler,
            BiPredicate<TransportKey, List<String>> backend) {
        this.context = context;
        this.guard = store;
        this.store = store;
        this.scheduler = scheduler;
        this.backend = backend;
        scheduler.uploader = this;
    }

    public void uploadEvents(TransportKey key, int attempt) {
        List<String> payloads = store.take(key);
        // An empty batch skips the backend and schedules nothing; a false result counts as a
        // failed send.
        if (!payloads.isEmpty() && !backend.test(key, payloads)) {
            long now = System.currentTimeMillis();
            for (String payload : payloads) {
                store.persist(key, payload, now);
            }
            // A failed attempt 2 is scheduled again as attempt 3.
            scheduler.schedule(key, attempt + 1, false);
        }
    }
}
