// Stand-in for the ad SDK's native assets (io.bidmachine.nativead): the icon, the main image and the
// VAST document of the video.
package io.bidmachine.nativead;

import io.bidmachine.ImageData;

public final class NativeAssets {
    public ImageData icon;
    public ImageData image;
    public String video;
}
