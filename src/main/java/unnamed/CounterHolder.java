package unnamed;

import androidx.datastore.core.NativeSharedCounter;

/** A version counter shared between processes, at its mapped address. */
public final class CounterHolder {
    public static final NativeSharedCounter nativeCounter = new NativeSharedCounter();
    public final long address;

    public CounterHolder(long address) {
        this.address = address;
    }
}
