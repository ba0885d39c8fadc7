// Stand-in for a merged helper of the BidMachine SDK's bundled media3. As a logger it carries a
// name; kind 12 is the callback of a deeplink's fallback launch, which hands the launch result on
// to the deeplink's own callback on the main thread.
package io.bidmachine.media3.exoplayer.video;

import io.bidmachine.util.Callback;
import io.bidmachine.util.MainThread;

public final class c implements Callback {
    public final int kind;
    /** The logger's name, or the deeplink uri. */
    public final Object b_3;
    /** The callback to hand on to. */
    public final Object c_3;

    public c(String name) {
        this(0, name, null);
    }

    public c(int kind, Object first, Object second) {
        this.kind = kind;
        this.b_3 = first;
        this.c_3 = second;
    }

    @Override
    public void execute(Object result) {
        MainThread.postCallback(result, (Callback) c_3);
    }

    @Override
    public String toString() {
        return String.valueOf(b_3);
    }
}
