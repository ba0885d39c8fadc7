// Stand-in for the rendering SDK's url load task (minified name): opens the request's url,
// following redirects, and hands the final url (or null when it can't be opened) to the request.
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.utils.RedirectingUrlRequest;

import java.net.HttpURLConnection;

public final class e implements Runnable {
    public final RedirectingUrlRequest loader;

    public e(RedirectingUrlRequest loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        String url;
        try {
            HttpURLConnection connection = loader.openConnection(loader.requestId);
            url = connection.getURL().toString();
            connection.disconnect();
        } catch (Exception error) {
            url = null;
        }
        loader.dispatchUrl(url);
    }
}
