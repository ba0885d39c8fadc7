/*
 * Sends all pending events as one new batch on the worker executor, after clearing the scheduled
 * flag and any queued flush callbacks.
 */
package com.melravo.pras.update.events;

import org.json.JSONArray;

public final class FlushTask implements Runnable {
    public final EventQueue queue;
    public FlushTask(EventQueue queue){
        this.queue = queue;
    }

    @Override
    public void run() {
        queue.flushScheduled = false;
        queue.flushHandler.removeCallbacksAndMessages(null);
        final EventBatch batch = queue.buildBatch();
        if (batch != null) {
            // The reset comes before the send is queued, so events added afterwards form the next
            // batch.
            queue.pendingEvents = new JSONArray();
            queue.worker.executor.execute(new SendTask(
                    queue.worker,
                    batch,
                    queue.sender
            ));
        }
    }
}
