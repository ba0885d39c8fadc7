// Stand-in for the BidMachine network request: one GET (method 1) that does not follow redirects,
// run on a task manager; the listener gets the status and headers, or null when it fails.
package io.bidmachine.util.network;

import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Always sends GET, ignoring method, body, timeout, cache and tag; params are appended unencoded.
 * An IOException retries until attempts (minimum one) run out, then the listener gets null;
 * otherwise it gets status and headers, on the task manager.
 */
public final class HttpRequest {
    public static final CoroutineTaskManager defaultTaskManager = new CoroutineTaskManager();

    public final String url;
    public final int method;
    public final HashMap<String, String> headers;
    public final HashMap<String, String> params;
    public final int attempts;
    public final ResponseListener listener;

    public HttpRequest(String url, int method, HashMap headers, HashMap params, int attempts, Object body, Object timeout,
            Object cache, Object tag, ResponseListener listener) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.params = params;
        this.attempts = attempts;
        this.listener = listener;
    }

    public void enqueue(CoroutineTaskManager taskManager) {
        taskManager.execute(() -> listener.onResponse(send()));
    }

    private HttpResponse send() {
        for (int attempt = 0; attempt < Math.max(1, attempts); attempt++) {
            HttpURLConnection connection = null;
            try {
                StringBuilder target = new StringBuilder(url);
                for (Map.Entry<String, String> param : params.entrySet()) {
                    target.append(target.indexOf("?") < 0 ? '?' : '&').append(param.getKey()).append('=').append(param.getValue());
                }
                connection = (HttpURLConnection) new URL(target.toString()).openConnection();
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod("GET");
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                return new HttpResponse(connection.getResponseCode(), connection.getHeaderFields());
            } catch (IOException e) {
                // tried again while attempts remain
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return null;
    }
}
