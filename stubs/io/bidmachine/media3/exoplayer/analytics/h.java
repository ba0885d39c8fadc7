// Stand-in for the ad SDK's repackaged media-metrics listener (minified name): the playback
// session that it reports into (d).
package io.bidmachine.media3.exoplayer.analytics;

import android.content.Context;
import android.media.metrics.PlaybackSession;

public final class h {
    public final Context context;
    public final PlaybackSession d;

    public h(Context context, PlaybackSession session) {
        this.context = context;
        this.d = session;
    }
}
