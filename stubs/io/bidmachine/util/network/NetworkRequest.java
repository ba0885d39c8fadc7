// Stand-in for the ad SDK's rendering HTTP request (io.bidmachine.util.network): sends the request
// on the executor; the body, read by the parser, or null on failure goes to the callback.
package io.bidmachine.util.network;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class NetworkRequest {
    public static final Executor defaultExecutor = Executors.newCachedThreadPool();

    public final String url;
    public final int method;
    public final Map<String, String> headers;
    public final Map<String, String> query;
    public final int retries;
    public final Object body;
    public final com.moloco.sdk.internal.publisher.nativead.n parser;
    public final com.moloco.sdk.internal.publisher.u0 errorMapper;
    public final com.moloco.sdk.acm.services.d callback;
    public final Object tag;

    public NetworkRequest(String url, int method, Map<String, String> headers, Map<String, String> query, int retries,
                          Object body, com.moloco.sdk.internal.publisher.nativead.n parser,
                          com.moloco.sdk.internal.publisher.u0 errorMapper, com.moloco.sdk.acm.services.d callback,
                          Object tag) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.query = query;
        this.retries = retries;
        this.body = body;
        this.parser = parser;
        this.errorMapper = errorMapper;
        this.callback = callback;
        this.tag = tag;
    }

    public void enqueue(Executor executor) {
        executor.execute(() -> {
            Object result;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                headers.forEach(connection::setRequestProperty);
                try (InputStream in = connection.getInputStream()) {
                    result = parser.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                result = errorMapper.map(e);
            }
            callback.a(result);
        });
    }
}
