package io.bidmachine;

/**
 * A start-up task on the preferences store: kind 0 records when the SDK last started.
 */
public final class StartupTask implements Runnable {
    public final com.moloco.sdk.acm.services.d store;
    public final int kind;

    public StartupTask(com.moloco.sdk.acm.services.d store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        store.a.edit().putLong("last_start_ms", System.currentTimeMillis()).apply();
    }
}
