package io.bidmachine;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One image of a native ad: where it comes from, and the loaded image or its local copy.
 */
public final class ImageData {
    public final String remoteUrl;
    public Bitmap image;
    public Uri localUri;

    public ImageData(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }
}
