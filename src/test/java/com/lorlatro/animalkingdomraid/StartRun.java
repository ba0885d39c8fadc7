package com.lorlatro.animalkingdomraid;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: Android's part and no more. Starts the launcher activity, delivers a
 * new intent as a tapped link or push would, and prints what reached the game.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void start() {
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
    }
}
