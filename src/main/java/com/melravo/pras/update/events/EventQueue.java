/*
 * Holds events waiting to be sent and the batches kept for retry, plus the handlers, tasks and
 * limits that drive delivery. FlushTask and RetryTask both snapshot pendingEvents through
 * buildBatch, then replace pendingEvents with a fresh array so the same events are not batched
 * twice. Sends run on the worker's single-thread executor, and both Handlers are bound to the main
 * looper. persist writes unsent batches to preferences as one JSON array string.
 */
package com.melravo.pras.update.events;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

import com.melravo.pras.update.util.Logger2;
import com.melravo.pras.update.util.PreferencesManager;

public final class EventQueue {
    public final ExecutorHolder worker;
    public JSONArray pendingEvents;
    public final SenderHolder sender;
    public final Handler flushHandler;
    public boolean flushScheduled = false;
    public final FlushTask flushTask;
    public final List batches;
    public boolean retryScheduled = false;
    public final Handler retryHandler;
    public final RetryTask retryTask;
    public boolean persistEnabled = true;
    public int retryLimit = 2;
    public int timeoutMs = 10000;
    public int maxAttempts = 5;
    public int retryDelayMs = 5000;

    public EventQueue(String url){
        worker = new ExecutorHolder(url);
        pendingEvents = new JSONArray();
        sender = new SenderHolder(this);
        flushHandler = new Handler(Looper.getMainLooper());
        flushTask = new FlushTask(this);
        batches = Collections.synchronizedList(new ArrayList<>());
        retryHandler = new Handler(Looper.getMainLooper());
        retryTask = new RetryTask(this);
    }

    /**
     * Copies the current pendingEvents into a new array under a random UUID request id. It returns
     * null when nothing is pending or a read fails. pendingEvents itself is left unchanged, so
     * callers must reset it.
     */
    public final EventBatch buildBatch() {
        final int count = pendingEvents.length();
        if (count == 0) return null;
        try {
            JSONArray batch = new JSONArray();
            for (int i = 0; i < count; i++) batch.put(pendingEvents.get(i));
            return new EventBatch(batch, UUID.randomUUID().toString());
        } catch (JSONException e) {
            Logger2.log("Error parsing JSON: " + e.getMessage());
            return null;
        }
    }

    public final synchronized String serializeBatches() {
        if (batches.isEmpty()) {
            return null;
        }

        // Joins each batch's toString with commas inside brackets; for example, two batches give
        // "[{...},{...}]".
        String result = "[";
        for (Iterator<EventBatch> iterator = batches.iterator(); iterator.hasNext(); ) {
            result += iterator.next().toString();
            if (iterator.hasNext()) result += ",";
            else result += "]";
        }
        return result;
    }

    public final void persist() {
        if (persistEnabled) {
            try {
                String serializedBatches = serializeBatches();
                // No batches means nothing is left to resend, so the stored copy is removed rather
                // than overwritten.
                if (serializedBatches == null) {
                    PreferencesManager.getInstance().clearUnsentEvents();
                } else {
                    Logger2.log("@@@ to save: " + serializedBatches);
                    PreferencesManager.getInstance().saveUnsentEvents(serializedBatches);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
