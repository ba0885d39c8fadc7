// Stand-in for the ad SDK's repackaged player view helper (minified name): a new surface sync group.
package io.bidmachine.media3.ui;

import android.window.SurfaceSyncGroup;

public final class w {
    public static SurfaceSyncGroup a() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }
}
