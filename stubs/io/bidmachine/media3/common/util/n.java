// Stand-in for a merged runnable of the BidMachine SDK's bundled media3: kind 26 hands a result to
// a callback.
package io.bidmachine.media3.common.util;

import io.bidmachine.util.Callback;

public final class n implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public n(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        ((Callback) target).execute(arg);
    }
}
