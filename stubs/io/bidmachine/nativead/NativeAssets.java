// Stand-in for the ad SDK's native assets (io.bidmachine.nativead): the icon and the main image.
package io.bidmachine.nativead;

import io.bidmachine.ImageData;

public final class NativeAssets {
    public ImageData icon;
    public ImageData image;
}
