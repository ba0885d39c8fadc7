/*
 * Runs one scheduled APK download as a JobService. onCreate gets the shared ApkApi and registers a
 * receiver for "com.melravo.pras.sdk.install_apk" events. onStartJob rebuilds the AppUpdateDto
 * from the job extras and starts the download. Incoming events are translated into
 * UPDATE_STATE_CHANGED broadcasts whose TYPE extra is PROGRESS_ARG, COMPLETED_ARG, CANCELED_ARG or
 * FAILURE_ARG. Success also installs the APK, and every terminal event removes the task and calls
 * jobFinished with the stored parameters.
 */
package com.melravo.pras.sdk.update.network;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PersistableBundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.melravo.pras.sdk.update.network.models.AppUpdateDto;
import com.melravo.pras.update.util.ApkUtils;
import com.melravo.pras.update.util.Logger2;

import java.io.File;

public class ApplicationUpdateJobService extends JobService {
    public static final String TYPE = "com.melravo.pras.sdk.ApplicationUpdateJobService.TYPE";
    public static final String PROGRESS_ARG = "com.melravo.pras.sdk.ApplicationUpdateJobService.PROGRESS";
    public static final String VERSION_CODE_ARG = "com.melravo.pras.sdk.ApplicationUpdateJobService.VERSION_CODE";
    public static final String ERROR_MESSAGE_ARG = "com.melravo.pras.sdk.ApplicationUpdateJobService.ERROR_MESSAGE";
    public static final String PACKAGE_NAME_ARG = "com.melravo.pras.sdk.ApplicationUpdateJobService.PACKAGE_NAME";

    public static final String UPDATE_STATE_CHANGED = "com.melravo.pras.sdk.ApplicationUpdateJobService.UPDATE_STATE_CHANGED";
    public static final String FAILURE_ARG = "com.melravo.pras.sdk.ApplicationUpdateJobService.FAILURE";
    public static final String CANCELED_ARG = "com.melravo.pras.sdk.ApplicationUpdateJobService.CANCELED";
    public static final String COMPLETED_ARG = "com.melravo.pras.sdk.ApplicationUpdateJobService.COMPLETED";

    /**
     * This key names the nested PersistableBundle in the job extras that holds the AppUpdateDto
     * fields.
     */
    public static final String APK_INFO_ARG = "pras_sdk_application_update_job_service_apk_info_arg";

    private JobParameters mParams;
    private ApkApi api;
    private AppUpdateDto appUpdateDto;
    private BroadcastReceiver downloadingStatusReceiver;
    private final IntentFilter downloadingStatusFilter = new IntentFilter("com.melravo.pras.sdk.install_apk");

    public ApplicationUpdateJobService() {
    }

    public String getUpdateServiceActionName() {
        return UPDATE_STATE_CHANGED;
    }

    /**
     * Every outgoing broadcast carries the package name and a TYPE. For progress, PROGRESS_ARG is
     * both the TYPE value and the key of the percentage extra.
     */
    private Intent getDefaultIntent(String packageName, String type) {

        Intent intent = new Intent();
        intent.setAction(getUpdateServiceActionName());
        intent.putExtra(PACKAGE_NAME_ARG, packageName);
        intent.putExtra(TYPE, type);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        api = ApkApi.getInstance(getApplication());

        // The null check keeps the receiver to a single registration per service instance, and
        // onDestroy unregisters it.
        if (downloadingStatusReceiver == null) {
            downloadingStatusReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onReceiveDownloadUpdate(intent);
                }
            };
            // Being not exported means only broadcasts from this app reach the receiver.
            ContextCompat.registerReceiver(this, downloadingStatusReceiver, downloadingStatusFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Events are dispatched on the type string, and unknown types are ignored. Missing extras
     * default to -1 for progress and 0 for version code; a failure event without an exception
     * would fail at e.getMessage in onFailed.
     */
    private void onReceiveDownloadUpdate(Intent intent) {
        String eventPackageName = intent.getStringExtra("download_apk_task_package_name");
        String eventType = intent.getStringExtra("download_apk_task_type");

        if ("download_apk_task_success".equals(eventType)) {
            onLoaded(eventPackageName,
                    (File) intent.getSerializableExtra("download_apk_task_success"),
                    intent.getIntExtra("download_apk_task_version_code", 0));

        } else if ("download_apk_task_progress".equals(eventType)) {
            onProgress(eventPackageName, intent.getIntExtra("download_apk_task_progress", -1));
        } else if ("download_apk_task_canceled".equals(eventType)) {
            onCanceled(eventPackageName);
        } else if ("download_apk_task_failure".equals(eventType)) {
            onFailed(eventPackageName, (Exception) intent.getSerializableExtra("download_apk_task_failure"));
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before api is cleared; a null api afterwards makes
        // removeFromLoading do nothing.
        unregisterReceiver(downloadingStatusReceiver);
        downloadingStatusReceiver = null;
        api = null;
        super.onDestroy();
    }

    private void sendFailedBroadcast(String packageName, String message) {
        Intent intent = getDefaultIntent(packageName, FAILURE_ARG);
        intent.putExtra(ERROR_MESSAGE_ARG, message);
        sendBroadcast(intent);
    }

    private void sendCanceledBroadcast(String packageName) {
        Intent intent = getDefaultIntent(packageName, CANCELED_ARG);
        sendBroadcast(intent);
    }

    private void sendCompletedBroadcast(String packageName, int versionCode) {
        Intent intent = getDefaultIntent(packageName, COMPLETED_ARG);
        intent.putExtra(VERSION_CODE_ARG, versionCode);
        sendBroadcast(intent);
    }

    private void sendProgressBroadcast(String packageName, int progress) {
        Intent intent = getDefaultIntent(packageName, PROGRESS_ARG);
        intent.putExtra(PROGRESS_ARG, progress);
        sendBroadcast(intent);
    }

    private void onStartLoading(String packageName) {
        // A progress value of 0 tells listeners the download has started before any real progress
        // arrives.
        sendProgressBroadcast(packageName, 0);
    }

    public void onLoaded(String packageName, File file, int versionCode) {
        // Listeners hear COMPLETED before the install is started. jobFinished with false then ends
        // the job without rescheduling.
        sendCompletedBroadcast(packageName, versionCode);
        ApkUtils.installApk(file, getApplication());

        removeFromLoading(packageName);
        jobFinished(mParams, false);
    }

    public void onProgress(String packageName, int progress) {
        sendProgressBroadcast(packageName, progress);
    }

    public void onCanceled(String packageName) {
        // The task is removed before broadcasting, so a listener querying ApkApi sees NONE for
        // this package.
        removeFromLoading(packageName);
        sendCanceledBroadcast(packageName);
        jobFinished(mParams, false);
    }

    public void onFailed(String packageName, Exception e) {

        removeFromLoading(packageName);
        // The message can be null if the exception carries none.
        sendFailedBroadcast(packageName, e.getMessage());
        if (Logger2.instance == null) {
            Logger2.instance = new Logger2();
        }
        // The error is logged only when the shared Logger2 switch is on.
        if (Logger2.instance.enabled)
            Log.e("PrasUpdateSDK", "AppUpdateService", e);

        jobFinished(mParams, false);
    }

    public void removeFromLoading(String packageName) {
        if (api != null)
            api.cancelFileLoading(packageName);
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // The parameters are stored because the terminal callbacks later need them for
        // jobFinished.
        mParams = jobParameters;

        PersistableBundle persistableBundle = jobParameters.getExtras();
        appUpdateDto = new AppUpdateDto(persistableBundle.getPersistableBundle(APK_INFO_ARG));

        // With no ApkApi, returning false ends the job at once and nothing is downloaded.
        if (api == null) {
            return false;
        }

        api.loadApk(appUpdateDto);
        onStartLoading(appUpdateDto.getPackageName());
        // Returning true keeps the job active until a terminal event calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // This depends on onStartJob having set appUpdateDto; it cancels the download before the
        // system stops the job.
        removeFromLoading(appUpdateDto.getPackageName());
        // true means a stopped job is rescheduled, so the download starts again.
        return true;
    }
}
