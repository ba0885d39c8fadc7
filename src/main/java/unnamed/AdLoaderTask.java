package unnamed;

/** An ad load whose callback hears when it is complete. */
public final class AdLoaderTask {
    /** Hears that the load is complete. */
    public interface Callback {
        void notifyComplete();
    }

    public final Callback callback;

    public AdLoaderTask(Callback callback) {
        this.callback = callback;
    }
}
