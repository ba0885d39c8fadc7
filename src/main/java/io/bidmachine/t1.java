package io.bidmachine;

/**
 * An ad request's parameters: n_2 holds the vendor id (its field b).
 */
public final class t1 {
    public final com.moloco.sdk.acm.services.d n_2;

    public t1(String vendorId) {
        this.n_2 = new com.moloco.sdk.acm.services.d(vendorId, 0);
    }

    /** The wall-clock time of the last boot, in milliseconds. */
    public long f(android.content.Context context) {
        return System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime();
    }
}
