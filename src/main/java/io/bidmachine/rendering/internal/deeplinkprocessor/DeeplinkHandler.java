package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.content.Context;
import android.net.Uri;

import io.bidmachine.util.Callback;

/** Opens one kind of link; the callback gets a ProcessingResult on the main thread. */
public interface DeeplinkHandler {
    boolean canProcess(Uri uri);

    void process(Context context, Uri uri, Callback callback);
}
