// Stand-in for the ad SDK's image loader (io.bidmachine.rendering): fetches and decodes an image.
package io.bidmachine.rendering;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InputStream;
import java.net.URL;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.SuspendBlock;

public final class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The image, decoded by the SDK's decode block, which fails when the bytes are not an image. */
    public Bitmap load(String url) throws IOException {
        byte[] bytes;
        try (InputStream in = new URL(url).openStream()) {
            bytes = in.readAllBytes();
        }
        try {
            return (Bitmap) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SuspendBlock(bytes, null, 8));
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
    }
}
