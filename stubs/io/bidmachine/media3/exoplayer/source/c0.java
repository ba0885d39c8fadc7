// Stand-in for the ad SDK's repackaged media period id (minified name).
package io.bidmachine.media3.exoplayer.source;

public final class c0 {
    public final Object periodUid;

    public c0(Object periodUid) {
        this.periodUid = periodUid;
    }
}
