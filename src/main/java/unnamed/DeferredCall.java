package unnamed;

/** Under the store's guard, schedules the key's upload again for the next attempt (kind 2: offline). */
public final class DeferredCall implements Runnable {
    public final EventUploader uploader;
    public final TransportKey key;
    public final int attempt;
    public final int kind;

    public DeferredCall(EventUploader uploader, TransportKey key, int attempt, int kind) {
        this.uploader = uploader;
        this.key = key;
        this.attempt = attempt;
        this.kind = kind;
    }

    @Override
    public void run() {
        uploader.scheduler.schedule(key, attempt + 1, false);
    }
}
