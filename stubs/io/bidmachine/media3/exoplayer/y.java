// Stand-in for the ad SDK's repackaged media player (minified name). A player is not rebuilt: it
// keeps the messages sent to its renderers and the events sent to its listeners.
package io.bidmachine.media3.exoplayer;

import java.util.ArrayList;
import java.util.List;

public final class y implements io.bidmachine.media3.common.n0 {
    public io.bidmachine.media3.common.p0 timeline = new io.bidmachine.media3.common.p0();
    public final List<Object[]> rendererMessages = new ArrayList<>();
    public final Listeners m = new Listeners();
    /** The player's analytics collector. */
    public io.bidmachine.media3.exoplayer.analytics.e s_2;

    /** Checks the calling thread; the stand-in has no thread of its own. */
    public void P() {
    }

    @Override
    public io.bidmachine.media3.common.p0 j() {
        return timeline;
    }

    public void E(int trackType, int messageType, Object payload) {
        rendererMessages.add(new Object[]{trackType, messageType, payload});
    }

    public static final class Listeners {
        public final List<Object[]> events = new ArrayList<>();

        public void e(int eventFlag, Object event) {
            events.add(new Object[]{eventFlag, event});
        }
    }
}
