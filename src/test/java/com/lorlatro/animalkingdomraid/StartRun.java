package com.lorlatro.animalkingdomraid;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.Uri;

import android.os.Looper;

import com.dravario.googleexternallinks.GoogleExternalLinksPlugin;
import com.dravario.googleexternallinks.callbacks.BillingProgramCallback;
import com.dravario.googleexternallinks.callbacks.InitializeCallback;
import com.dravario.playstorecountrydetector.CountryCodeCallBack;
import com.dravario.playstorecountrydetector.PlayStoreCountryDetector;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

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
        callBillingPlugins(activity);
    }

    /** The game's C# side asks the billing plug-ins once, with its activity and its callbacks. */
    private static void callBillingPlugins(CustomMainActivity activity) {
        new PlayStoreCountryDetector().getCountryCodeAsync(new CountryCodeCallBack() {
            public void onSuccess(String countryCode) {
                System.out.println("play store country: " + countryCode);
            }

            public void onFailed(String error) {
                System.out.println("play store country failed: " + error);
            }
        });
        GoogleExternalLinksPlugin.initialize(activity, new InitializeCallback() {
            public void onSuccess() {
                System.out.println("external links initialized");
                GoogleExternalLinksPlugin.checkBillingProgramAvailable(new BillingProgramCallback() {
                    public void onSuccess(boolean available) {
                        System.out.println("external links program available: " + available);
                    }

                    public void onError(String error) {
                        System.out.println("external links program error: " + error);
                    }
                });
            }

            public void onError(String error) {
                System.out.println("external links error: " + error);
            }
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        GoogleExternalLinksPlugin.endConnection();
    }
}
