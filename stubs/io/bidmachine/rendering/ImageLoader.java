// Stand-in for the ad SDK's image loader (io.bidmachine.rendering): fetches and decodes an image.
package io.bidmachine.rendering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The decoded image, or null when the bytes are not an image. */
    public Bitmap load(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
