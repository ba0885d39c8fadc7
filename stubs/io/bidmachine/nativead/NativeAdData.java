// Stand-in for the ad SDK's native ad data (io.bidmachine.nativead): its main image and whether its
// video has loaded.
package io.bidmachine.nativead;

import io.bidmachine.ImageData;

public final class NativeAdData {
    public ImageData mainImage;
    public boolean videoLoaded;
}
