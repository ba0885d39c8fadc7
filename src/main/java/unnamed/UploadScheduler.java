package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs an uploader's upload for a key later, waiting 30 s doubled for each attempt (at once when forced). */
public final class UploadScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public EventUploader uploader;

    public void schedule(TransportKey key, int attempt, boolean force) {
        long delayMs = force ? 0 : 30_000L << Math.min(attempt, 10);
        handler.postDelayed(new TaskRunnable(attempt, 2, uploader, key, (Runnable) () -> { }), delayMs);
    }
}
