/*
 * Sends JSON POST requests one at a time on a single looper thread. Message 1 queues a request, up
 * to ten at a time, and starts processing when idle. Message 2 sends the head request
 * synchronously and passes its status to handleResponse. handleResponse either removes the request
 * and moves on, or retries the same head later with a random backoff that grows each time. A
 * request that keeps failing holds up the ones behind it until its deadline passes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.milalor.mobile.sdk.MilalorSettings;

import java.io.DataOutputStream;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class RequestQueueHandler extends Handler {

    public final ArrayDeque queue;
    public final EndpointConfig limits;
    public final ApiClient context;
    /**
     * Set by the first ADD on an idle queue and cleared when a removal leaves the queue empty;
     * while it is set, ADD posts no send.
     */
    public boolean busy;

    public RequestQueueHandler(ApiClient client, Looper looper, EndpointConfig config) {
        super(looper);
        this.queue = new ArrayDeque();
        this.busy = false;
        this.context = client;
        this.limits = config;
    }

    public final void handleResponse(int responseCode, PendingRequest pending) {

        ArrayDeque queue = this.queue;
        ApiClient context = this.context;
        Logger2 logger = (Logger2) context.logger;
        Handler handler = (RequestQueueHandler) context.handler;

        try {

            logger.debug("handleRespond", "Response Code = %d", responseCode);

            switch (responseCode) {

                // Any code not listed below counts as done, 400 or 500 included: the head is
                // removed and the next send is posted at once.
                default:
                case 200:
                case 201:
                case 204:
                    queue.poll();
                    busy = !queue.isEmpty();
                    handler.sendMessageDelayed(Message.obtain(handler, 2), 0);
                    break;

                // executeRequest returns 0 on any exception, so network failures are retried like
                // 502, 503 and 504.
                case 0:
                case 502:
                case 503:
                case 504:

                    // If we're given up
                    if (SystemClock.elapsedRealtime() - pending.firstAttemptTime >= 5400000L) {

                        queue.poll();
                        busy = !queue.isEmpty();
                        handler.sendMessageDelayed(Message.obtain(handler, 2), 0);

                        logger.debug("handleRespond", "Message reached deadline!");
                        break;
                    }

                    // Calculate next retry
                    long minBackoff = (long) (pending.backoffMillis * (0.6F + 0.79999995F * (float) Math.random()));
                    pending.nextDelayMillis = minBackoff;

                    // Advance retry counter
                    pending.retryCount ++;

                    // The backoff grows 1.5 times per retry, capped at 600,000 ms (ten minutes).
                    pending.backoffMillis = Math.min(600_000L, (long)(pending.backoffMillis * 1.5F));

                    // The head stays queued and busy stays set, so this delayed send retries the
                    // same request.
                    handler.sendMessageDelayed(Message.obtain(handler, 2), pending.nextDelayMillis);
                    break;
            }
        } catch (Exception e) {
            logger.logException("handleRespond", e);

            // On any exception the head is dropped, not retried, so one failure here does not hold
            // up the requests behind it.
            queue.poll();
            busy = !queue.isEmpty();
            handler.sendMessageDelayed(Message.obtain(handler, 2), 0);
        }
    }

    @Override
    public final void handleMessage(Message msg) {

        ApiClient context = this.context;
        Logger2 logger = (Logger2) context.logger;

        try {

            ArrayDeque queue = this.queue;

            switch (msg.what) {

                default:

                    logger.warn("handleMessage", "Unknown msg.what = %d", msg.what);
                    break;

                case 1:

                    logger.debug("handleMessage", "ADD");

                    PendingRequest pending = (PendingRequest) msg.obj;

                    // Once ten requests are queued, the in-flight one included, a new one is
                    // dropped with only a log line.
                    if (queue.size() < 10) {

                        queue.add(pending);

                        if (!busy) {
                            busy = true;
                            RequestQueueHandler handler = (RequestQueueHandler) context.handler;
                            handler.sendMessageDelayed(Message.obtain(handler, 2), 0);
                        }
                    } else {
                        logger.info("handleMessage", "Limit Reached - Package won't be added to queue.");
                    }
                    break;

                case 2:

                    // Peek, not poll: the request stays at the head until handleResponse removes
                    // it.
                    PendingRequest first = (PendingRequest) queue.peek();

                    if (first != null) {

                        long retryCount = first.retryCount;

                        // Only the first attempt stamps the start time used for the deadline.
                        // Later attempts send the retry count in an X-Retry-Num header.
                        if (retryCount == 0L) {
                            first.firstAttemptTime = SystemClock.elapsedRealtime();
                        } else {
                            first.headers.put("X-Retry-Num", String.valueOf(retryCount));
                        }

                        logger.debug("handleMessage", "SEND");

                        // The network call runs on this handler's looper and blocks it until a
                        // response or a timeout.
                        int response = executeRequest(first);
                        handleResponse(response, first);
                    }
                    break;
            }

        } catch (Exception e) {
            logger.logException("handleMessage", e);
        }
    }

    /**
     * Returns the HTTP status, or 0 if anything fails before a status is read; handleResponse
     * retries on 0.
     */
    public final int executeRequest(PendingRequest msg) {

        ApiClient context = this.context;
        Logger2 logger = (Logger2) context.logger;

        try {

            // ***************************************************PREPARE***************************************************//

            HashMap<String, String> headers = msg.headers;
            boolean hasBody = msg.hasBody;

            String urlString = msg.url;
            String payload = msg.payload;

            MilalorSettings.LogLevel level = MilalorSettings.LogLevel.DEBUG;

            // The URL, headers and payload are logged only when debug logging is on.
            if (LogUtils.isLoggable(level.priority)) {

                logger.debug("execute", "Url = %s", urlString);
                logger.debug("execute", "Headers = ");

                for (Map.Entry<String, String> header : headers.entrySet()) {

                    String key = header.getKey();
                    String value = header.getValue();

                    logger.debug("execute", "\t[%s, %s]", key, value);
                }

                logger.debug("execute", "Payload = %s", payload);
            }

            // ***************************************************SEND***************************************************//

            URL url = new URL(urlString);
            HttpsURLConnection client = (HttpsURLConnection) url.openConnection();
            DataOutputStream os = null;

            try {

                // Open connection

                client.setRequestMethod("POST");
                // Set first, so a Content-Type entry in the request's headers replaces it.
                client.setRequestProperty("Content-Type", "application/json");

                // Headers
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    client.setRequestProperty(header.getKey(), header.getValue());
                }

                // Set timeout

                int timeout = (int) 60000L;
                client.setConnectTimeout(timeout);
                client.setReadTimeout(timeout);

                // Set caching
                client.setUseCaches(false);

                client.setDoInput(true);
                // Output is turned on only when there is a body, which is written as UTF-8 bytes.
                client.setDoOutput(hasBody);

                // Set payload

                if (hasBody) {
                    os = new DataOutputStream(client.getOutputStream());
                    os.write(payload.getBytes("UTF-8"));
                }

                return client.getResponseCode();

            } catch (Exception ex) {
                logger.logException("executeRequest-1", ex);

            } finally {

                // The stream and connection are closed on every path. If closing throws, the outer
                // catch logs it and the method returns 0.
                if (os != null)
                    os.close();

                client.disconnect();
            }

        } catch (Exception e) {
            logger.logException("executeRequest-2", e);
        }

        return 0;
    }
}
