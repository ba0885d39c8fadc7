// Stand-in for the rendering-state tracker that the ad SDKs share: a named logger, a destroyed flag
// and the listeners that hear each state event (enum codes: 1 LoadingStarted ... 13 Destroyed).
// Like the SDK, it logs its events through a StateLogger.
// Also the signal component of an ad request (TypedHolder kind 2): m gives its signal module.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

import io.bidmachine.rendering.internal.state.StateListener;
import io.bidmachine.rendering.internal.state.StateLogger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class k {
    /** The logger. */
    public final Object a;
    /** Set once the tracked object is destroyed. */
    public final Object e = new AtomicBoolean();
    /** The listeners. */
    public final Object o = new LinkedHashSet<StateListener>();

    /** In its signal-component role: gives the signal module built from the config. */
    public Object m;

    public k(unnamed.ComponentConfig config, android.content.Context context, unnamed.ComponentCallback callback) {
        this("signals");
        m = (unnamed.LazyProvider) () -> new unnamed.Instantiator(config, context, callback);
    }

    public k(String name) {
        this.a = new io.bidmachine.media3.exoplayer.video.c(name);
        listeners().add(new StateLogger(this));
    }

    @SuppressWarnings("unchecked")
    private LinkedHashSet<StateListener> listeners() {
        return (LinkedHashSet<StateListener>) o;
    }

    public void onEvent(int event) {
        if (event == 13) {
            ((AtomicBoolean) e).set(true);
        }
        ArrayList<StateListener> snapshot;
        synchronized (o) {
            snapshot = new ArrayList<>(listeners());
        }
        for (StateListener listener : snapshot) {
            listener.onEvent(this, event);
        }
    }
}
