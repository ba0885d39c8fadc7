// Stand-in for the ad SDK's repackaged surface helper (minified name): a new surface transaction.
package io.bidmachine.media3.exoplayer.audio;

import android.view.SurfaceControl;

public final class v {
    public static SurfaceControl.Transaction c() {
        return new SurfaceControl.Transaction();
    }
}
