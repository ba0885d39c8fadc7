package com.melravo.pras.update.events;

import com.melravo.pras.sdk.update.network.models.DeviceInfo;
import com.melravo.pras.update.util.Logger2;
import com.melravo.pras.update.util.PreferencesManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide analytics of the update SDK. Events are collected in the EventQueue and sent in
 * batches: when the batch is full, when the batch timeout passes, or at once for an immediate
 * event. Batches that failed to send are kept in preferences and sent again on the next start.
 */
public final class AnalyticsTracker {
    public static AnalyticsTracker instance;

    public boolean isQA;
    public String stageName;
    public int sdkVersionCode;
    public String packageName;
    public DeviceInfo deviceInfo;
    public EventQueue eventQueue;
    private boolean unsentRestored;

    public AnalyticsTracker(DeviceInfo deviceInfo, boolean isQA, String stageName, int sdkVersionCode,
                            String packageName) {
        this.deviceInfo = deviceInfo;
        this.isQA = isQA;
        this.stageName = stageName;
        this.sdkVersionCode = sdkVersionCode;
        this.packageName = packageName;
        // The endpoint is set by whoever configures the tracker (UpdatesManager or the dialog).
        this.eventQueue = new EventQueue(null);
    }

    public JSONObject createEvent(String type, String details, String source) {
        JSONObject event = new JSONObject();
        try {
            event.put("event_type", type);
            event.put("event_details", details);
            event.put("event_source", source);
            event.put("timestamp", System.currentTimeMillis());
            event.put("stage", stageName);
            event.put("is_qa", isQA);
            event.put("sdk_version_code", sdkVersionCode);
            event.put("package_name", packageName);
            if (deviceInfo != null) {
                event.put("sdk_android_id", deviceInfo.getSdkAndroidId());
                event.put("vendor", deviceInfo.getVendor());
                event.put("model", deviceInfo.getModel());
            }
        } catch (JSONException e) {
            Logger2.log("Error creating event: " + e.getMessage());
        }
        return event;
    }

    public void sendEvent(JSONObject event, boolean immediate) {
        EventQueue queue = eventQueue;
        if (queue == null) return;
        restoreUnsentBatches(queue);
        synchronized (queue) {
            queue.pendingEvents.put(event);
            if (immediate || queue.pendingEvents.length() >= queue.retryLimit) {
                queue.flushTask.run();
            } else if (!queue.flushScheduled) {
                queue.flushScheduled = true;
                queue.flushHandler.postDelayed(queue.flushTask, queue.timeoutMs);
            }
        }
    }

    public void trackEvent(String type, String details, String error, EventSource source, boolean immediate) {
        JSONObject event = createEvent(type, details, source.label);
        try {
            event.put("error", error);
        } catch (JSONException ignored) {
        }
        sendEvent(event, immediate);
    }

    /**
     * Once per process, when the preferences are ready: the batches that EventQueue.persist saved
     * go back into the queue, and a retry is scheduled to send them.
     */
    private synchronized void restoreUnsentBatches(EventQueue queue) {
        if (unsentRestored || PreferencesManager.instance == null) return;
        unsentRestored = true;
        String saved = PreferencesManager.getInstance().prefs.getString("unsent_es_events", null);
        if (saved == null) return;
        synchronized (queue) {
            try {
                JSONArray batches = new JSONArray(saved);
                for (int i = 0; i < batches.length(); i++) {
                    JSONObject json = batches.getJSONObject(i);
                    EventBatch batch = new EventBatch(json.getJSONArray("events"), json.getString("requestId"));
                    batch.setAttemptNumber(json.optInt("attemptNumber"));
                    queue.batches.add(batch);
                }
            } catch (JSONException e) {
                Logger2.log("Error parsing JSON: " + e.getMessage());
            }
            if (!queue.batches.isEmpty() && !queue.retryScheduled) {
                queue.retryScheduled = true;
                queue.retryHandler.postDelayed(queue.retryTask, queue.retryDelayMs);
            }
        }
    }
}
