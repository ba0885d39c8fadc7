package unnamed;

/** Work on the event store that runs under its guard; kind 1 drops the events that are too old. */
public class GuardedCall implements Runnable {
    public final CriticalSectionGuard store;
    public final int kind;

    public GuardedCall(CriticalSectionGuard store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        store.cleanUp();
    }
}
