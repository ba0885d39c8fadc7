package com.milalor.mobile.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.milalor.api.SegmentCollector;
import unnamed.MilalorManager;

@RunWith(RobolectricTestRunner.class)
public class MilalorTest {

    private final List<JSONObject> segments = new ArrayList<>();
    private ActivityController<Activity> controller;
    private SegmentCollector collector;

    /** Settings that hand each segment to this test as JSON. */
    private MilalorSettings.Builder settings() {
        return MilalorSettings.create("token-1", MilalorSettings.MilalorFlavor.DEVELOPMENT)
                .setJsonCallback((header, body) -> {
                    try {
                        segments.add(new JSONObject(body).put("header", new JSONObject(header)));
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                });
    }

    /** Starts an activity and the SDK on it as the game does, then runs what it queued. */
    private Activity start(MilalorSettings.Builder settings) {
        MilalorManager m = Milalor.milalorManager;
        // The SDK is a process-wide singleton: forget the previous test's session.
        m.initialized = false;
        m.currentSegment = m.trackingSegment = null;
        m.segmentCounter = 0;
        m.maxSegmentReached = m.maxTrackingReached = false;
        m.lastUserId = null;
        m.firstTouchTime = 0;
        controller = Robolectric.buildActivity(Activity.class).setup();
        Milalor.initialize(controller.get(), settings);
        settle();
        return controller.get();
    }

    private static void settle() {
        MilalorManager m = Milalor.milalorManager;
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(m.handlerThread.getLooper()).idle();
        shadowOf(m.apiClient.thread.getLooper()).idle();
    }

    private static void advance(long millis) {
        shadowOf(Milalor.milalorManager.handlerThread.getLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    private static void touch(Activity activity, int action, float x) {
        long now = SystemClock.uptimeMillis();
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 20f, 0));
    }

    @After
    public void tearDown() {
        if (collector != null) {
            collector.close();
        }
        System.clearProperty("milalor.collector.url");
    }

    @Test
    public void startUpSendsInitThenTouchSegment() throws Exception {
        Activity activity = start(settings());
        MilalorManager m = Milalor.milalorManager;
        assertTrue(m.initialized);
        assertTrue(m.isNew);
        assertEquals("INIT", segments.get(0).getString("seg_name"));
        assertEquals(36, Milalor.getSessionId().length());

        touch(activity, MotionEvent.ACTION_DOWN, 10f);
        advance(1000);
        JSONObject touch = segments.get(1);
        assertEquals("TOUCH", touch.getString("seg_name"));
        assertEquals(1, touch.getJSONArray("motions").length());
        assertTrue(activity.getSharedPreferences("Milalor_temp_shared_preferences", 0).getBoolean("touch_checked", false));
    }

    @Test
    public void segmentPostedToCollectorWithRetry() throws Exception {
        collector = SegmentCollector.start();
        System.setProperty("milalor.collector.url", collector.url());
        collector.nextAnswers.add(503);
        start(MilalorSettings.create("token-2", MilalorSettings.MilalorFlavor.PRODUCTION).disableTouchSegment());
        assertEquals(1, collector.posts);
        assertTrue(collector.received.isEmpty());

        shadowOf(Milalor.milalorManager.apiClient.thread.getLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, collector.received.size());
        JSONObject post = collector.received.get(0);
        assertEquals("prod", post.getString("env"));
        assertEquals("INIT", post.getString("seg_name"));
        assertEquals("token-2", post.getJSONObject("payload").getString("app_token"));
    }
}
