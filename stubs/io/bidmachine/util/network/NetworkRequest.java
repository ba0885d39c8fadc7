// Stand-in for the ad SDK's rendering HTTP request (io.bidmachine.util.network): sends the request
// on the executor; the response text (the error body for an error status), read by the parser, or
// the mapped error when the request fails, goes to the callback.
package io.bidmachine.util.network;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.MultiTaskCoroutine;
import unnamed.ResponseHandler;
import unnamed.ResponseReader;

/**
 * Runs on the executor one request with headers set, ignoring method, query, retries, body and
 * tag; a reader task reads the response, the parser turns its text into the result, any exception
 * goes through the error mapper, and the callback gets either.
 */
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
                Object[] body = new Object[1];
                try {
                    // The SDK's block hands the read response to its handler (unnamed.MultiTaskCoroutine 0).
                    MultiTaskCoroutine task = new MultiTaskCoroutine((ResponseHandler) response -> body[0] = response,
                            new ResponseReader(), connection, null, 0);
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
                } finally {
                    connection.disconnect();
                }
                result = parser.parse((String) body[0]);
            } catch (Exception e) {
                result = errorMapper.map(e);
            }
            callback.a(result);
        });
    }
}
