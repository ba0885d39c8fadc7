/*
 * Robolectric tests of PrasUpdateSDK called as from the game: the update check, APK preload, the
 * update screen with its dialog states, the download job and install intent, event batching with
 * persistence, and start-up cleanup of an installed APK. setUp resets the SDK's singletons, starts
 * a local update server and publishes a 20000-byte APK as version code 5, name "1.5", for the
 * package of the host activity. Work finishes on background threads and on the main looper, so
 * tests wait with await, which idles the looper. Results arrive as bundles appended to the shared
 * list.
 */
package com.melravo.pras.sdk.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.View;

import com.lorlatro.animalkingdomraid.CustomMainActivity;
import com.melravo.pras.sdk.network.NetworkApi;
import com.melravo.pras.sdk.update.network.ApkApi;
import com.melravo.pras.sdk.update.network.ApplicationUpdateJobService;
import com.melravo.pras.sdk.update.views.update.AppUpdateActivity;
import com.melravo.pras.update.dialog.CheckUpdateDialogFragment;
import com.melravo.pras.update.events.AnalyticsTracker;
import com.melravo.pras.update.util.PreferencesManager;
import com.melravo.pras.updateserver.UpdateServer;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The update SDK as the game's C# side calls it, with the running host activity, against the
 * local update server.
 */
@RunWith(RobolectricTestRunner.class)
public class PrasUpdateSdkTest {

    private UpdateServer server;
    private Activity host;
    private String pkg;
    private byte[] apkBytes;
    private final List<Bundle> responses = new ArrayList<>();
    /**
     * Every handler call appends its bundle; tests read the bundles by index, in arrival order.
     */
    private final PrasUpdateSDK.ResponseHandler handler = responses::add;

    @Before
    public void setUp() throws Exception {
        // The SDK keeps process-wide singletons; each test is a fresh process.
        AnalyticsTracker.instance = null;
        PreferencesManager.instance = null;
        AppUpdateActivity.instance = null;
        // Drops network clients kept from an earlier test, along with the other singletons.
        ApkApi.destroy();
        NetworkApi.getInstance().destroy();

        server = new UpdateServer().start();
        // Building the game activity sets UnityPlayer.currentActivity, which the tests use as the
        // SDK's host.
        Robolectric.buildActivity(CustomMainActivity.class).setup();
        host = UnityPlayer.currentActivity;
        pkg = host.getPackageName();
        // A known 20000-byte body, compared byte for byte after download.
        apkBytes = new byte[20000];
        Arrays.fill(apkBytes, (byte) 7);
        File apk = File.createTempFile("release", ".apk");
        Files.write(apk.toPath(), apkBytes);
        // The installed app reports version code 0 unless a test raises it, so 5 counts as newer.
        server.publish(pkg, 5, "1.5", apk);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call creates the SDK anew; creation itself runs start-up work, as the last test shows.
     */
    private IPrasUpdateSDK sdk() {
        return PrasUpdateSDK.create(host, "prod", server.getUrl());
    }

    /**
     * Polls for up to 10 s. Each round idles the main looper so posted callbacks run, then sleeps
     * 10 ms so background threads can move on; if the time runs out, it fails with "timed out".
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void checkAppUpdateReportsTheServersNewerVersion() throws Exception {
        sdk().checkAppUpdate(handler);
        await(() -> !responses.isEmpty());

        Bundle bundle = responses.get(0);
        assertEquals(0, bundle.getInt("RESPONSE_CODE"));
        assertEquals(1, bundle.getInt("UPDATE_AVAILABLE"));
        assertEquals("1.5", bundle.getString("APP_UPDATE_VERSION_NAME"));
        assertEquals(5, bundle.getInt("APP_UPDATE_VERSION_CODE"));
        // the package goes out as package, not as the device id
        assertTrue(server.checks.get(0), server.checks.get(0).startsWith("versionCode=0&package=" + pkg + "&sdkAndroidId="));
    }

    @Test
    public void checkAppUpdateAnswersNoUpdateOrError() throws Exception {
        // The installed version equals the published one, so there is no update. The default of -1
        // tells a missing key from a 0.
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(pkg).setLongVersionCode(5);
        sdk().checkAppUpdate(handler);
        await(() -> responses.size() == 1);
        assertEquals(0, responses.get(0).getInt("RESPONSE_CODE"));
        assertEquals(0, responses.get(0).getInt("UPDATE_AVAILABLE", -1));

        // With the server gone, the check fails: -1 and no UPDATE_AVAILABLE key.
        server.stop();
        sdk().checkAppUpdate(handler);
        await(() -> responses.size() == 2);
        assertEquals(-1, responses.get(1).getInt("RESPONSE_CODE"));
        assertFalse(responses.get(1).containsKey("UPDATE_AVAILABLE"));
    }

    @Test
    public void preloadUpdateDownloadsTheApkIntoTheAppsFiles() throws Exception {
        // Downloads are named package_versionCode.apk. The name pkg_beta_4.apk also begins with
        // the package name yet must survive, so cleanup cannot go by prefix alone.
        File older = new File(host.getFilesDir(), pkg + "_4.apk");
        File otherApp = new File(host.getFilesDir(), pkg + "_beta_4.apk");
        Files.write(older.toPath(), apkBytes);
        Files.write(otherApp.toPath(), apkBytes);
        sdk().preloadUpdate(handler);
        await(() -> !responses.isEmpty());

        assertEquals(0, responses.get(0).getInt("RESPONSE_CODE"));
        // The new release lands as pkg_5.apk in the app's files directory.
        File apk = new File(host.getFilesDir(), pkg + "_5.apk");
        assertTrue(Arrays.equals(apkBytes, Files.readAllBytes(apk.toPath())));
        // the package's older download goes, another package's stays
        assertFalse(older.exists());
        assertTrue(otherApp.exists());
    }

    /**
     * Starts the update screen the way performUpdate does and waits until the dialog offers the
     * update. The controller comes back through the one-element array, since the method returns
     * the dialog.
     */
    private CheckUpdateDialogFragment openUpdateScreen(ActivityController<AppUpdateActivity>[] out) throws Exception {
        sdk().performUpdate(handler);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AppUpdateActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<AppUpdateActivity> controller =
                Robolectric.buildActivity(AppUpdateActivity.class, started).setup();
        out[0] = controller;
        CheckUpdateDialogFragment dialog = (CheckUpdateDialogFragment) controller.get()
                .getSupportFragmentManager().findFragmentByTag("APP_UPDATE_DIALOG_FRAGMENT_TAG");
        await(() -> dialog.state == CheckUpdateDialogFragment.UPDATE);
        return dialog;
    }

    @Test
    public void performUpdateOffersTheUpdateAndLaterCloses() throws Exception {
        @SuppressWarnings("unchecked")
        ActivityController<AppUpdateActivity>[] controller = new ActivityController[1];
        CheckUpdateDialogFragment dialog = openUpdateScreen(controller);

        assertEquals("Update available", dialog.titleView.getText().toString());
        assertEquals("Later", dialog.cancelButton.getText().toString());
        assertEquals("Update", dialog.primaryButton.getText().toString());
        // a second performUpdate while the screen is up starts nothing
        sdk().performUpdate(handler);
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        // Later ends with code 0 and closes the screen.
        dialog.cancelButton.performClick();
        assertEquals(0, responses.get(0).getInt("RESPONSE_CODE"));
        assertTrue(controller[0].get().isFinishing());
    }

    @Test
    public void updateDownloadsInTheJobAndHandsTheApkToTheInstaller() throws Exception {
        @SuppressWarnings("unchecked")
        ActivityController<AppUpdateActivity>[] controller = new ActivityController[1];
        CheckUpdateDialogFragment dialog = openUpdateScreen(controller);
        // Update starts the download, and the cancel button turns into "Cancel".
        dialog.primaryButton.performClick();
        assertEquals(CheckUpdateDialogFragment.DOWNLOADING, dialog.state);
        assertEquals("Cancel", dialog.cancelButton.getText().toString());

        // the close button asks first; Continue goes back to the download
        dialog.closeButton.performClick();
        assertEquals(CheckUpdateDialogFragment.CANCELLING, dialog.state);
        dialog.primaryButton.performClick();
        assertEquals(CheckUpdateDialogFragment.DOWNLOADING, dialog.state);

        Application app = RuntimeEnvironment.getApplication();
        // The download is scheduled as job 12321; the test starts the job service itself with
        // parameters for that job.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(12321);
        assertEquals(ApplicationUpdateJobService.class.getName(), job.getService().getClassName());
        ApplicationUpdateJobService service =
                Robolectric.buildService(ApplicationUpdateJobService.class).create().bind().get();
        // True means the job goes on working after onStartJob returns; the response arrives once
        // the download finishes.
        assertTrue(service.onStartJob(jobParameters(job)));
        await(() -> !responses.isEmpty());

        assertEquals(0, responses.get(0).getInt("RESPONSE_CODE"));
        assertTrue(controller[0].get().isFinishing());
        assertEquals(100, dialog.frame.installationProgress.getProgress());
        // The downloaded version code is kept in preferences; the last test relies on this key.
        assertEquals(5L, PreferencesManager.getInstance().prefs.getLong("last_downloaded_app_version_code", 0));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The APK goes to the installer through the SDK's FileProvider authority and its updates
        // path, not as a file URI.
        assertEquals("content://" + pkg + ".pras.sdk.fileprovider/updates/" + pkg + "_5.apk",
                install.getData().toString());
    }

    @Test
    public void cancelUpdateDropsTheJobAndCloses() throws Exception {
        @SuppressWarnings("unchecked")
        ActivityController<AppUpdateActivity>[] controller = new ActivityController[1];
        CheckUpdateDialogFragment dialog = openUpdateScreen(controller);
        // Cancelling during the download asks first: the state is CANCELLING and the button reads
        // "Cancel update". The second click drops the pending job, reports 0 and closes.
        dialog.primaryButton.performClick();
        dialog.cancelButton.performClick();
        assertEquals(CheckUpdateDialogFragment.CANCELLING, dialog.state);
        assertEquals("Cancel update", dialog.cancelButton.getText().toString());

        dialog.cancelButton.performClick();
        assertEquals(null, RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getPendingJob(12321));
        assertEquals(0, responses.get(0).getInt("RESPONSE_CODE"));
        assertTrue(controller[0].get().isFinishing());
    }

    @Test
    public void updateScreenShowsACheckError() throws Exception {
        // With the server stopped, the screen shows the error state without a cancel button; its
        // primary button closes.
        server.stop();
        sdk().performUpdate(handler);
        ActivityController<AppUpdateActivity> controller = Robolectric.buildActivity(AppUpdateActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        CheckUpdateDialogFragment dialog = (CheckUpdateDialogFragment) controller.get()
                .getSupportFragmentManager().findFragmentByTag("APP_UPDATE_DIALOG_FRAGMENT_TAG");
        await(() -> dialog.state == CheckUpdateDialogFragment.ERROR);

        assertEquals("Update error", dialog.titleView.getText().toString());
        assertEquals(View.GONE, dialog.cancelButton.getVisibility());
        dialog.primaryButton.performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void eventsGoOutInBatchesOfTwoOrAfterTheTimeout() throws Exception {
        // checkAppUpdate logs two events, a method call and its success, which fill a batch of two
        // and go out at once.
        IPrasUpdateSDK sdk = sdk();
        sdk.checkAppUpdate(handler);
        await(() -> server.eventBatches.size() == 1);
        JSONArray events = new JSONObject(server.eventBatches.get(0)).getJSONArray("events");
        assertEquals("result_update_api_method_call", events.getJSONObject(0).getString("event_type"));
        assertEquals("result_update_api_success", events.getJSONObject(1).getString("event_type"));

        // a single event waits for the batch timeout
        sdk.performUpdate(handler);
        // performUpdate adds one event. After 9 s of looper time and a short real pause, nothing
        // more is sent; one more second brings the second batch. So the batch timeout lies past 9
        // s and no later than 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        Thread.sleep(200);
        assertEquals(1, server.eventBatches.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> server.eventBatches.size() == 2);
    }

    @Test
    public void unsentBatchesAreKeptAndSentAfterARestart() throws Exception {
        // Refused sends are stored as a JSON array under "unsent_es_events"; each entry keeps
        // attemptNumber, which is 1 after the first failure, and a requestId.
        server.refuseEvents = true;
        sdk().checkAppUpdate(handler);
        PreferencesManager prefs = PreferencesManager.getInstance();
        await(() -> prefs.prefs.getString("unsent_es_events", null) != null);
        JSONObject saved = new JSONArray(prefs.prefs.getString("unsent_es_events", null)).getJSONObject(0);
        assertEquals(1, saved.getInt("attemptNumber"));

        // the next start of the process sends the kept batch
        AnalyticsTracker.instance = null;
        server.refuseEvents = false;
        sdk().checkAppUpdate(handler);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String requestId = saved.getString("requestId");
        await(() -> server.eventBatches.stream().anyMatch(b -> b.contains(requestId)));
    }

    @Test
    public void aRetrySendsThePendingEventsOnlyOnce() throws Exception {
        // Here the stored batch is retried while performUpdate's single event waits for its batch
        // timeout.
        server.refuseEvents = true;
        IPrasUpdateSDK sdk = sdk();
        sdk.checkAppUpdate(handler);
        PreferencesManager prefs = PreferencesManager.getInstance();
        await(() -> prefs.prefs.getString("unsent_es_events", null) != null);
        server.refuseEvents = false;
        // one event waits for the batch timeout while the retries run
        sdk.performUpdate(handler);
        // Four rounds of 5 s of looper time, with real pauses between them, give both the retry
        // and the timeout time to fire.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Thread.sleep(300);
        }
        await(() -> server.eventBatches.size() >= 2);
        int sent = 0;
        for (String batch : server.eventBatches) {
            JSONArray events = new JSONObject(batch).getJSONArray("events");
            for (int i = 0; i < events.length(); i++) {
                if ("performUpdate".equals(events.getJSONObject(i).getString("event_details"))) sent++;
            }
        }
        // Counted across all batches, the performUpdate event went out exactly once, not with both
        // the retry and its own batch.
        assertEquals(1, sent);
    }

    @Test
    public void startDeletesTheDownloadedApkOnceItIsInstalled() throws Exception {
        Context context = host;
        File downloaded = new File(context.getFilesDir(), pkg + "_5.apk");
        Files.write(downloaded.toPath(), apkBytes);
        // Uses the same preferences file and key the SDK writes after a download, marking version
        // 5 as downloaded.
        context.getSharedPreferences("PRAS_SDK", Context.MODE_PRIVATE).edit()
                .putLong("last_downloaded_app_version_code", 5).commit();

        // The installed version is still 0, below 5, so the file stays.
        sdk();
        assertTrue(downloaded.exists());

        // Once the installed version reaches 5, the next SDK creation deletes the downloaded APK.
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(pkg).setLongVersionCode(5);
        sdk();
        assertFalse(downloaded.exists());
    }

    /** What the system's JobScheduler hands the service when it runs the job. */
    private static JobParameters jobParameters(JobInfo job) throws Exception {
        // JobParameters has no public constructor, so this takes the first declared one that has
        // at least three parameters with an IBinder first. The first int gets the job id, later
        // ints 0, booleans false, and a PersistableBundle the job's extras; all other parameters
        // stay null, the binder included. Throws AssertionError when no constructor fits.
        for (Constructor<?> constructor : JobParameters.class.getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length < 3 || types[0] != android.os.IBinder.class) continue;
            Object[] args = new Object[types.length];
            boolean idSet = false;
            for (int i = 0; i < types.length; i++) {
                if (types[i] == int.class) {
                    args[i] = idSet ? 0 : job.getId();
                    idSet = true;
                } else if (types[i] == boolean.class) {
                    args[i] = false;
                } else if (types[i] == PersistableBundle.class) {
                    args[i] = job.getExtras();
                }
            }
            constructor.setAccessible(true);
            return (JobParameters) constructor.newInstance(args);
        }
        throw new AssertionError("no JobParameters constructor");
    }
}
