// Stand-in for the ad SDK's viewability handler (io.bidmachine.util.viewabilityhandler): its
// listener, which hears visibility changes and, once and without a session, the first show.
package io.bidmachine.util.viewabilityhandler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewabilityHandler {
    public final Listener listener;

    public ViewabilityHandler(Listener listener) {
        this.listener = listener;
    }

    public interface Delegate {
        void onFirstShown();
    }

    public abstract static class Listener {
        public Object session;
        public final AtomicBoolean started = new AtomicBoolean(false);
        public final Delegate delegate;

        protected Listener(Delegate delegate) {
            this.delegate = delegate;
        }

        public abstract void onVisibilityChanged(boolean visible);
    }
}
