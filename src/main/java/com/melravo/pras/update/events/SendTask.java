/*
 * Runs with one batch. post sends the batch as a UTF-8 JSON body and turns the outcome into a
 * SuccessResult or a FailureResult, and run acts only on a failure. A failed batch, with its
 * attempt number raised, rejoins the EventQueue that sender holds. This happens while synchronized
 * on that queue, the same lock AnalyticsTracker takes when it adds, flushes or restores events.
 */
package com.melravo.pras.update.events;

import com.melravo.pras.update.util.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * POSTs one batch to the events endpoint. A failed batch goes back to the queue with its attempt
 * number raised, a retry is scheduled and the queue is saved.
 */
public final class SendTask implements Runnable {
    public final ExecutorHolder worker;
    public final EventBatch batch;
    public final SenderHolder sender;

    public SendTask(ExecutorHolder worker, EventBatch batch, SenderHolder sender) {
        this.worker = worker;
        this.batch = batch;
        this.sender = sender;
    }

    @Override
    public void run() {
        Result result = post();
        if (result instanceof FailureResult) {
            EventQueue queue = sender.sender;
            Logger2.log("Events not sent: " + ((FailureResult) result).exception.getMessage());
            synchronized (queue) {
                batch.setAttemptNumber(batch.attemptNumber + 1);
                queue.batches.add(batch);
                // The flag keeps at most one pending retry: when several batches fail before it
                // runs, only the first posts retryTask, and the rest wait in queue.batches for it.
                if (!queue.retryScheduled) {
                    queue.retryScheduled = true;
                    queue.retryHandler.postDelayed(queue.retryTask, queue.retryDelayMs);
                }
                // Saving after the batch has rejoined the queue lets it be restored on the next
                // start if the process ends first.
                queue.persist();
            }
        }
    }

    private Result post() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(worker.endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(batch.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Any status outside 200–299 counts as a failure. For example, 500 gives an
            // IOException "HTTP 500" and the batch goes back for retry.
            if (code < 200 || code >= 300) {
                return new FailureResult(batch, new IOException("HTTP " + code));
            }
            // The body is read to the end before disconnecting, and the success result holds it as
            // UTF-8 text, though run does not use it.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) body.write(buffer, 0, count);
            }
            return new SuccessResult(body.toString("UTF-8"));
        } catch (IOException e) {
            return new FailureResult(batch, e);
        } finally {
            // Runs on every path, success, HTTP failure or exception alike.
            if (connection != null) connection.disconnect();
        }
    }
}
