package io.bidmachine.nativead.tasks;

import io.bidmachine.core.Logger;
import io.bidmachine.media3.exoplayer.video.c;
import io.bidmachine.rendering.ImageLoader;

/**
 * Downloads one image of a native ad and hands it, or null on failure, to the load callback.
 */
public final class ImageDownloadTask implements Runnable {
    public final Object id;
    public final ImageLoader loader;
    public final c callback;
    public final String url;

    public ImageDownloadTask(Object id, ImageLoader loader, c callback, String url) {
        this.id = id;
        this.loader = loader;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        Object image = null;
        try {
            image = loader.load(url);
        } catch (Exception e) {
            Logger.log(e);
        }
        callback.e(this, image);
    }
}
