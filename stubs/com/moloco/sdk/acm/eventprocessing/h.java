// Stand-in for the ad SDK's merged media period queue tracker kept under this minified name: the
// queued periods (b), the reading (e) and loading (f) period, the playing period (d), the
// timeline (a).
package com.moloco.sdk.acm.eventprocessing;

import io.bidmachine.media3.common.n0;
import io.bidmachine.media3.common.p0;
import io.bidmachine.media3.exoplayer.source.c0;

import java.util.List;

public final class h {
    public Object a;
    public Object b;
    public Object d;
    public Object e;
    public Object f;

    /** The playing period: the first queued one, else the reading one. */
    public static c0 e(n0 player, List queue, c0 reading, p0 timeline) {
        return queue.isEmpty() ? reading : (c0) queue.get(0);
    }

    public void g(p0 timeline) {
        a = timeline;
    }
}
