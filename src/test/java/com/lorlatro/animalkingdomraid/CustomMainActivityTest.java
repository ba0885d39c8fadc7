/*
 * Tests the game's main activity under Robolectric. start() builds and sets it up, and player()
 * reads the UnityPlayer back from the content view. Each test checks one duty: Braze disabling,
 * orientation from the smallest width, the graphics flag in the "unity" extra, deep-link and push
 * forwarding, and touch reporting. Results are read from the static records
 * UnityPlayer.sentMessages and DetectTouchUtils.touches, which clearRecords empties before every
 * test.
 */
package com.lorlatro.animalkingdomraid;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ApplicationPackageManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.braze.Braze;
import com.google.firebase.messaging.MessageForwardingService;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

@RunWith(RobolectricTestRunner.class)
public class CustomMainActivityTest {

    /**
     * Both records are static, so without clearing them a test would also see messages and touches
     * from earlier tests.
     */
    @Before
    public void clearRecords() {
        UnityPlayer.sentMessages.clear();
        DetectTouchUtils.touches.clear();
    }

    private static CustomMainActivity start() {
        return Robolectric.buildActivity(CustomMainActivity.class).setup().get();
    }

    /**
     * Relies on the activity placing the UnityPlayer at index 0 of android.R.id.content; the cast
     * fails if another view sits there.
     */
    private static UnityPlayer player(CustomMainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (UnityPlayer) content.getChildAt(0);
    }

    @Test
    public void startDisablesBrazeOrientsAndReleasesAHeldPlayer() {
        CustomMainActivity activity = start();
        assertTrue(Braze.isDisabled());
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        UnityPlayer first = player(activity);

        // Running onCreate again on a live activity: the test expects the first player destroyed,
        // a new player installed, and currentActivity set to this activity.
        activity.onCreate(null);

        assertTrue(first.isDestroyed());
        assertNotSame(first, player(activity));
        assertEquals(activity, UnityPlayer.currentActivity);
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void orientationFollowsSmallestWidthAndIgnoresRequests() {
        // At 800dp by 1280dp the smallest width is 800dp, and the activity asks for FULL_USER.
        CustomMainActivity activity = start();
        assertEquals(SCREEN_ORIENTATION_FULL_USER, activity.getRequestedOrientation());

        // An outside portrait request does not stick, even after the looper has run any posted
        // work.
        activity.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SCREEN_ORIENTATION_FULL_USER, activity.getRequestedOrientation());

        // At 400dp by 800dp the smallest width drops to 400dp, and a configuration change switches
        // back to PORTRAIT.
        RuntimeEnvironment.setQualifiers("w400dp-h800dp");
        activity.onConfigurationChanged(activity.getResources().getConfiguration());
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    /** Robolectric answers false to every versioned feature query; this one knows one level. */
    @Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
    public static class VulkanLevel extends ShadowApplicationPackageManager {
        /**
         * Static so the test can raise it between calls. At its default 0, every query for a
         * version above 0 answers false.
         */
        static int level;

        @Implementation
        protected boolean hasSystemFeature(String name, int version) {
            // Only this feature name answers, and only when level is at least the asked version;
            // every other name is false.
            return name.equals("android.software.vulkan.deqp.level") && level >= version;
        }
    }

    @Test
    @Config(shadows = VulkanLevel.class)
    public void graphicsFlagIsAddedOnceAndReplacesABlankLine() {
        // With no level set, the activity puts "-force-gles" into the "unity" intent extra at
        // start.
        CustomMainActivity activity = start();
        assertEquals("-force-gles", activity.getIntent().getStringExtra("unity"));
        // A string of only blanks is replaced by the flag, while "-a" gets it appended after one
        // space.
        assertEquals("-force-gles", activity.updateUnityCommandLineArguments("  "));
        assertEquals("-a -force-gles", activity.updateUnityCommandLineArguments("-a"));

        // One below the version the activity checks, so gles is kept.
        VulkanLevel.level = 132645632;
        assertEquals("-a -force-gles", activity.updateUnityCommandLineArguments("-a"));
        // At the checked version the flag switches to "-force-vulkan", and it is still appended
        // only once.
        VulkanLevel.level = 132645633;
        assertEquals("-a -force-vulkan", activity.updateUnityCommandLineArguments("-a"));
    }

    @Test
    public void newIntentForwardsTheDeepLinkAndThePushMessage() {
        CustomMainActivity activity = start();
        JobScheduler jobs = activity.getSystemService(JobScheduler.class);

        // One intent carries both a VIEW URI and a "message_id" extra, so both forwarding paths
        // run from a single onNewIntent.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("akr://raid/42"))
                .putExtra("message_id", "m-1"));

        // The deep link reaches the game as exactly one SingularSDKObject.onDeepLink message
        // carrying the URI.
        assertEquals(List.of("SingularSDKObject.onDeepLink(akr://raid/42)"), UnityPlayer.sentMessages);
        // The push is handed on as pending job 1000, whose service is MessageForwardingService.
        JobInfo job = jobs.getPendingJob(1000);
        assertEquals(MessageForwardingService.class.getName(), job.getService().getClassName());

        // Clearing the jobs first means an empty list afterwards proves that an intent with
        // neither a URI nor a "message_id" schedules nothing.
        jobs.cancelAll();
        activity.onNewIntent(new Intent().putExtra("other", "x"));
        assertTrue(jobs.getAllPendingJobs().isEmpty());
    }

    @Test
    public void touchIsReportedThenDispatched() {
        CustomMainActivity activity = start();
        List<Integer> seen = new ArrayList<>();
        // The listener returns the result of List.add (true), which marks the touch as consumed by
        // the player.
        player(activity).setOnTouchListener((view, event) -> seen.add(event.getActionMasked()));

        // Arguments are downTime 0, eventTime 0, the action, x 5, y 5 and metaState 0.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));

        // The touch is reported once to DetectTouchUtils, labelled with the "com.appboy:" prefix,
        // and then reaches the player once.
        assertEquals(List.of("com.appboy:ACTION_DOWN"), DetectTouchUtils.touches);
        assertEquals(List.of(MotionEvent.ACTION_DOWN), seen);
    }
}
