package com.lorlatro.animalkingdomraid;

import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.milalor.mobile.sdk.Milalor;
import com.milalor.mobile.sdk.MilalorSettings;
import com.unity3d.player.UnityPlayer;

import io.milalor.api.SegmentCollector;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command. Starts the launcher activity, delivers a
 * new intent as a tapped link or push would, and prints what reached the game. Then starts the
 * tracking SDK as the game does, marks a segment, and prints what the local collector received.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        CustomMainActivity activity =
                Robolectric.buildActivity(CustomMainActivity.class, launch).setup().get();
        System.out.println("started " + activity.getLocalClassName()
                + ", unity arguments: " + activity.getIntent().getStringExtra("unity")
                + ", orientation: " + activity.getRequestedOrientation());

        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("akr://raid/start"))
                .putExtra("google.message_id", "start-1"));
        for (String message : UnityPlayer.sentMessages) {
            System.out.println("to the game: " + message);
        }
        for (JobInfo job : activity.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            System.out.println("queued job " + job.getId() + " for " + job.getService().getClassName());
        }

        // The game's C# side starts the tracking SDK and marks a segment; a local collector
        // stands in for its server.
        try (SegmentCollector collector = SegmentCollector.start()) {
            System.setProperty("milalor.collector.url", collector.url());
            Milalor.initialize(activity, MilalorSettings.create("akr-token", MilalorSettings.MilalorFlavor.PRODUCTION));
            Milalor.beginSegment("raid");
            Milalor.endSegment();
            for (int pass = 0; pass < 2; pass++) {
                for (Looper looper : ShadowLooper.getAllLoopers()) {
                    shadowOf(looper).idle();
                }
            }
            for (JSONObject segment : collector.received) {
                JSONObject payload = segment.getJSONObject("payload");
                System.out.println("collector received segment " + segment.getString("seg_name")
                        + " #" + segment.getInt("seg_count") + " of session " + segment.getString("session_id")
                        + " (app " + payload.getString("app_token") + ", end type " + payload.getInt("end_type")
                        + ", " + payload.getJSONArray("motions").length() + " motions)");
            }
        }
    }
}
