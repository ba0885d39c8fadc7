/*
 * Drives the SDK behind Milalor from activities built by Robolectric and reads what it emits. Each
 * finished segment reaches the test as JSON through the settings' callback, or in one test is
 * posted to a local SegmentCollector. The SDK keeps a single static MilalorManager, so start()
 * resets its session fields before each initialize. settle() drains the main looper, then the
 * manager's handler thread, then the API client's thread, so queued recording and sending work has
 * run before the assertions. advance() moves the handler thread forward one second at a time for
 * its time-based checks.
 */
package com.milalor.mobile.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.milalor.api.SegmentCollector;
import unnamed.BiometricSensoryManager;
import unnamed.MilalorManager;

@RunWith(RobolectricTestRunner.class)
public class MilalorTest {

    /**
     * Every segment the callback received, in arrival order; names() renders them as
     * name:end_type.
     */
    private final List<JSONObject> segments = new ArrayList<>();
    /**
     * The controller of the activity started last, kept so a test can drive that activity's
     * lifecycle.
     */
    private ActivityController<? extends Activity> controller;
    /**
     * Set only by the collector test, so that tearDown can close it.
     */
    private SegmentCollector collector;

    /** Settings that hand each segment to this test as JSON. */
    private MilalorSettings.Builder settings() {
        // Uses the DEVELOPMENT flavor; each callback's header is nested into its body under
        // "header", so a test sees both in one object.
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
        return start(Activity.class, settings);
    }

    private <T extends Activity> T start(Class<T> type, MilalorSettings.Builder settings) {
        MilalorManager m = Milalor.milalorManager;
        // The SDK is a process-wide singleton: forget the previous test's session.
        m.initialized = false;
        m.currentSegment = m.trackingSegment = null;
        // The counter, the limit flags, the last user id and the first touch time all belong to a
        // session and would otherwise carry counts and limits into the next test.
        m.segmentCounter = 0;
        m.maxSegmentReached = m.maxTrackingReached = false;
        m.lastUserId = null;
        m.firstTouchTime = 0;
        // setup() creates, starts and resumes the activity before the SDK is initialized on it.
        ActivityController<T> started = Robolectric.buildActivity(type).setup();
        controller = started;
        Milalor.initialize(started.get(), settings);
        // Runs the work that initialize queued, such as the INIT segment, before the activity is
        // handed back.
        settle();
        return started.get();
    }

    private static void settle() {
        MilalorManager m = Milalor.milalorManager;
        shadowOf(Looper.getMainLooper()).idle();
        // Order matters when work moves forward: a task that the main looper posts to the handler
        // thread, or the handler thread to the API thread, runs within this same call, while work
        // posted the other way waits for the next settle().
        shadowOf(m.handlerThread.getLooper()).idle();
        shadowOf(m.apiClient.thread.getLooper()).idle();
    }

    /** Lets time pass a second at a time, as the handler's checks would see it. */
    private static void advance(long millis) {
        // Steps in whole seconds, rounding up: advance(1500) runs two steps, and each step also
        // settles so that work triggered by a check runs before the next step.
        for (long passed = 0; passed < millis; passed += 1000) {
            shadowOf(Milalor.milalorManager.handlerThread.getLooper()).idleFor(Duration.ofMillis(1000));
            settle();
        }
    }

    private String names() throws Exception {
        StringBuilder names = new StringBuilder();
        for (JSONObject segment : segments) {
            // Each entry reads seg_name:end_type, such as "shop:1", and entries are joined by
            // spaces.
            names.append(segment.getString("seg_name")).append(':').append(segment.getInt("end_type")).append(' ');
        }
        return names.toString().trim();
    }

    /** An activity that counts the key events that reach it. */
    public static class KeyActivity extends Activity {
        int keys;

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Counts every key dispatched to the activity and consumes it, so a test can see that
            // keys passed through to the activity.
            keys++;
            return true;
        }
    }

    private static void touch(Activity activity, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Goes through the window's callback rather than a view; y is always 20, and only x
        // varies.
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 20f, 0));
    }

    @After
    public void tearDown() {
        if (collector != null) {
            collector.close();
        }
        // The collector URL is a system property, cleared so it does not carry into later tests.
        System.clearProperty("milalor.collector.url");
    }

    @Test
    public void startUpSendsInitThenTouchSegment() throws Exception {
        Activity activity = start(settings());
        MilalorManager m = Milalor.milalorManager;
        assertTrue(m.initialized);
        assertTrue(m.isNew);
        assertEquals("INIT", segments.get(0).getString("seg_name"));
        // 36 characters is the length of a UUID in its usual text form.
        assertEquals(36, Milalor.getSessionId().length());

        // One ACTION_DOWN plus a second on the handler thread produces the TOUCH segment with that
        // one motion, and the touch check is then marked in shared preferences.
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
        // The first post is answered with 503, a status that the client retries.
        collector.nextAnswers.add(503);
        Context app = RuntimeEnvironment.getApplication();
        // versionName is set before start, because it shows up in the payload's app_version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.4.2";
        start(MilalorSettings.create("token-2", MilalorSettings.MilalorFlavor.PRODUCTION).disableTouchSegment());
        // By the time start returns, one post was made and refused, so nothing has been received
        // yet.
        assertEquals(1, collector.posts);
        assertTrue(collector.received.isEmpty());

        // Ten seconds on the API thread brings the retry, and the collector receives it.
        shadowOf(Milalor.milalorManager.apiClient.thread.getLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, collector.received.size());
        JSONObject post = collector.received.get(0);
        // The PRODUCTION flavor appears as env "prod".
        assertEquals("prod", post.getString("env"));
        assertEquals("INIT", post.getString("seg_name"));
        assertEquals("token-2", post.getJSONObject("payload").getString("app_token"));
        assertEquals("1.4.2", post.getJSONObject("payload").getString("app_version"));

        // A refusal other than 502-504 drops the segment without a retry.
        collector.nextAnswers.add(400);
        Milalor.beginSegment("shop");
        Milalor.endSegment();
        settle();
        shadowOf(Milalor.milalorManager.apiClient.thread.getLooper()).idleFor(Duration.ofMinutes(10));
        // Three posts in all: the refused INIT, its successful retry, and the shop post that got
        // 400; ten more minutes bring no further attempt.
        assertEquals(3, collector.posts);
        assertEquals(1, collector.received.size());
    }

    @Test
    public void plainSegmentsRefuseInitAndStopAtTheLimit() throws Exception {
        // Three segments are allowed in all: the automatic INIT, then shop and fight. The app's
        // own "INIT" is refused and "boss" finds the limit reached. Fight ends with end type 2,
        // where the others end with 1.
        start(settings().disableTouchSegment().setMaxSegments(3));
        Milalor.beginSegment("INIT");
        Milalor.beginSegment("shop");
        Milalor.beginSegment("fight");
        Milalor.beginSegment("boss");
        Milalor.endSegment();
        settle();
        assertEquals("INIT:1 shop:1 fight:2", names());
        assertEquals(3, segments.get(2).getInt("seg_count"));
        assertNull(Milalor.milalorManager.currentSegment);
        assertTrue(Milalor.milalorManager.maxSegmentReached);
    }

    @Test
    public void trackingRollsOverOnMotionCountThenOnDuration() throws Exception {
        // A tracking segment rolls over after 3 motions or 5000 ms; the init and touch segments
        // are off, so only tracking segments arrive.
        Activity activity = start(settings().disableTouchSegment().disableInitSegment()
                .setTrackingInterval(1000).setTrackingMotionAmount(3).setTrackingMaxDuration(5000));
        Milalor.beginTracking("walk");
        settle();
        touch(activity, MotionEvent.ACTION_DOWN, 10f);
        touch(activity, MotionEvent.ACTION_MOVE, 12f);
        touch(activity, MotionEvent.ACTION_UP, 14f);
        advance(1000);
        advance(5000);
        Milalor.endTracking();
        settle();
        // Three walk segments: the first closes on its 3rd motion (end type 3), the second on the
        // duration with no motions (type 4), and the third through endTracking (type 1).
        assertEquals("walk:3 walk:4 walk:1", names());
        JSONObject first = segments.get(0);
        assertEquals(1, first.getInt("mode"));
        // user_id is JSON null when no user id was set.
        assertTrue(first.isNull("user_id"));
        JSONArray motions = first.getJSONArray("motions");
        assertEquals(3, motions.length());
        assertEquals(1, motions.getJSONArray(0).getInt(2));
        // Index 4 of a motion row holds x: the third motion, the ACTION_UP, has x 14.
        assertEquals(14.0, motions.getJSONArray(2).getDouble(4), 0.0);
        assertEquals(0, segments.get(1).getJSONArray("motions").length());
    }

    @Test
    public void attributesGoOnTheOpenSegmentAndTokenChangesOnlyBetweenSegments() throws Exception {
        start(settings().disableTouchSegment().setDefaultAdditionId("add-0"));
        // Changing the token with no segment open produces an extra INIT segment that carries the
        // new token and the default additional id.
        Milalor.changeAppToken("token-2");
        Milalor.beginSegment("shop");
        Milalor.setUserId("user-1");
        // Setting the same user id again adds no second USERID segment.
        Milalor.setUserId("user-1");
        Milalor.setAdditionalId("add-1");
        Milalor.setKeyValues("item", "sword");
        // While shop is open, this token change has no effect: shop and its header keep token-2,
        // and no INIT follows.
        Milalor.changeAppToken("token-3");
        Milalor.endSegment();
        settle();
        assertEquals("INIT:1 INIT:1 USERID:1 shop:1", names());
        assertEquals("add-0", segments.get(1).getString("additional_id"));
        assertEquals("token-2", segments.get(1).getString("app_token"));
        JSONObject shop = segments.get(3);
        assertEquals("user-1", shop.getString("user_id"));
        assertEquals("add-1", shop.getString("additional_id"));
        assertEquals("token-2", shop.getString("app_token"));
        // key_values is a list of [key, value] pairs.
        assertEquals("[[\"item\",\"sword\"]]", shop.getJSONArray("key_values").toString());
        assertEquals("token-2", shop.getJSONObject("header").getString("app_token"));
    }

    @Test
    public void lifecycleIsRecordedAndStopSwitchesSensorsOff() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Registers an accelerometer with the shadow sensor manager so that the SDK has one to
        // listen to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        start(settings().disableTouchSegment().disableInitSegment().setForceActivateAllSensors()
                .setSegmentQueryFullRange(MilalorSettings.SensoryType.ACCELEROMETER));
        BiometricSensoryManager listener = Milalor.milalorManager.sensoryManager;
        // With all sensors forced on, the listener is already registered once start returns.
        assertTrue(shadowOf(sensors).hasListener(listener));
        Milalor.beginSegment("play");
        settle();
        SensorEvent event = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                new float[]{1f, 0f, 9.8f}).build();
        // The reading is delivered while play is open, so it lands in play's accelerometer rows.
        shadowOf(sensors).sendSensorEventToListeners(event);
        // The lifecycle calls pause, resume, pause and stop appear in play as codes [2,1,2,3], in
        // that order; stopping also unregisters the sensor listener.
        controller.pause().resume().pause().stop();
        assertFalse(shadowOf(sensors).hasListener(listener));
        Milalor.endSegment();
        settle();
        JSONObject play = segments.get(0);
        assertEquals("[2,1,2,3]", codes(play.getJSONArray("lifecycle")));
        JSONArray reading = play.getJSONArray("accelerometer").getJSONArray(0);
        // Index 3 of the reading holds the third value sent, 9.8.
        assertEquals(9.8, reading.getDouble(3), 0.001);
        assertEquals(1, play.getInt("requested_sensors") >> 9);
    }

    private static String codes(JSONArray rows) throws Exception {
        List<Integer> codes = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            // Column 1 of each lifecycle row holds its event code.
            codes.add(rows.getJSONArray(i).getInt(1));
        }
        return codes.toString().replace(" ", "");
    }

    @Test
    public void windowCallbackRecordsKeysAndEachPointerOfAMoveThenDispatches() throws Exception {
        KeyActivity activity = start(KeyActivity.class, settings().disableTouchSegment().disableInitSegment());
        Milalor.beginSegment("menu");
        settle();
        long now = SystemClock.uptimeMillis();
        // Down and up of BACK are recorded as key actions 1 and 2 and still reach the activity,
        // which counts both.
        activity.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        activity.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        MotionEvent.PointerProperties[] pointers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // One ACTION_MOVE carries two pointers; the second has id 1 and x 50.
        pointers[1].id = 1;
        coords[1].x = 50f;
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 2,
                pointers, coords, 0, 0, 1f, 1f, 0, 0, 0, 0));
        Milalor.endSegment();
        settle();
        assertEquals(2, activity.keys);
        JSONObject menu = segments.get(0);
        assertEquals("[1,2]", keyActions(menu));
        JSONArray motions = menu.getJSONArray("motions");
        // The single move becomes two motion rows, one per pointer; index 3 holds the pointer id
        // and index 4 holds x.
        assertEquals(2, motions.length());
        assertEquals(1, motions.getJSONArray(1).getInt(3));
        assertEquals(50.0, motions.getJSONArray(1).getDouble(4), 0.0);
    }

    private static String keyActions(JSONObject segment) throws Exception {
        JSONArray rows = segment.getJSONArray("keys");
        List<Integer> actions = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            // Column 2 of each key row holds its recorded action.
            actions.add(rows.getJSONArray(i).getInt(2));
        }
        return actions.toString().replace(" ", "");
    }
}
