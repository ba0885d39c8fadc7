/*
 * Runs one retry cycle while holding the queue's lock. It moves pending events into a new stored
 * batch and takes the oldest stored batch, resending it if it is under maxAttempts. While batches
 * existed, it reschedules itself after retryDelayMs, and it always persists whatever remains.
 */
package com.melravo.pras.update.events;

import org.json.JSONArray;

public final class RetryTask implements Runnable {
    public final EventQueue queue;
    public RetryTask(EventQueue queue){
        this.queue = queue;
    }

    @Override
    public void run() {
        synchronized (queue) {
            queue.retryScheduled = false;
            queue.retryHandler.removeCallbacksAndMessages(null);

            EventBatch freshBatch = queue.buildBatch();
            if (freshBatch != null) {
                queue.batches.add(freshBatch);
                // the batch now holds them; FlushTask must not send them again
                queue.pendingEvents = new JSONArray();
            }

            if (!queue.batches.isEmpty()) {
                // Batches that reached the attempt limit are dropped.
                final EventBatch candidate = (EventBatch) queue.batches.remove(0);
                // With maxAttempts at 5, a batch at attemptNumber 4 is sent and one at 5 is not;
                // either way it is already off the list.
                if (candidate.attemptNumber < queue.maxAttempts) {
                    queue.worker.executor.execute(new SendTask(
                            queue.worker,
                            candidate,
                            queue.sender
                    ));
                }
                if (!queue.retryScheduled) {
                    queue.retryScheduled = true;
                    queue.retryHandler.postDelayed(queue.retryTask, queue.retryDelayMs);
                }
            }
            queue.persist();
        }
    }
}
