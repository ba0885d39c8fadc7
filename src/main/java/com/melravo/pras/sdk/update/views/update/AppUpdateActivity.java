/*
 * Hosts the update dialog and drives the background download job. onCreate publishes the activity
 * in a static field and shows the check-update dialog fragment. scheduleUpdateJob hands the update
 * details to the job service, and cancelUpdate stops the file load and that job. onDestroy
 * releases the API singleton and clears the static field. Both job methods use the same fixed job
 * ID, so they act on one job.
 */
package com.melravo.pras.sdk.update.views.update;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melravo.pras.sdk.update.PrasUpdateSDK;
import com.melravo.pras.sdk.update.R;
import com.melravo.pras.sdk.update.network.ApkApi;
import com.melravo.pras.sdk.update.network.ApplicationUpdateJobService;
import com.melravo.pras.sdk.update.network.models.AppUpdateDto;
import com.melravo.pras.update.dialog.ActivityHost;
import com.melravo.pras.update.dialog.CheckUpdateDialogFragment;
import com.melravo.pras.update.util.Logger2;

public class AppUpdateActivity extends AppCompatActivity implements ActivityHost {

    private static final int APP_UPDATE_JOB_ID = 12321;

    private static final String APK_INFO_BUNDLE_KEY = "pras_sdk_application_update_job_service_apk_info_arg";

    public static PrasUpdateSDK.ResponseHandler responseHandler;
    
    /**
     * Set in onCreate and cleared in onDestroy, so it is null when no created instance is alive.
     */
    public static AppUpdateActivity instance;
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A touch outside the window does not finish the activity.
        setFinishOnTouchOutside(false);

        setContentView(R.layout.activity_app_update);
        instance = this;
        final FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
        // Any dialog already shown under this tag is removed first, so a second copy is not
        // stacked, for example when onCreate runs again after recreation.
        final Fragment prev = getSupportFragmentManager().findFragmentByTag("APP_UPDATE_DIALOG_FRAGMENT_TAG");
        if(prev != null) fr.remove(prev);
        fr.addToBackStack(null);
        new CheckUpdateDialogFragment().show(fr, "APP_UPDATE_DIALOG_FRAGMENT_TAG");
    }

    @Override
    public final void onDestroy() {
        ApkApi.destroy();
        super.onDestroy();
        instance = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Stops loading of the named file and cancels the job with the shared ID; JobScheduler ignores
     * a cancel for a job that is not pending.
     */
    public final void cancelUpdate(String appFileName) {
        ApkApi.getInstance(getApplication()).cancelFileLoading(appFileName);
        JobScheduler jobScheduler = (JobScheduler) getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.cancel(APP_UPDATE_JOB_ID);
    }

    public final void scheduleUpdateJob(AppUpdateDto appUpdateDto) {
        Application app = getApplication();

        PersistableBundle extras = new PersistableBundle();
        // The DTO's bundle is nested under one key inside the job extras, where the job service
        // can read it back.
        extras.putPersistableBundle(APK_INFO_BUNDLE_KEY, appUpdateDto.construnctPersistantBundle());

        // Zero latency and a zero override deadline let the scheduler run the job at once, even
        // before the any-network constraint is met. The job is not kept across reboots, and
        // scheduling again with the same ID replaces a pending job.
        JobInfo job = new JobInfo.Builder(APP_UPDATE_JOB_ID, new ComponentName(app, ApplicationUpdateJobService.class))
                .setExtras(extras)
                .setPersisted(false)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setOverrideDeadline(0)
                .setMinimumLatency(0)
                .build();

        JobScheduler jobScheduler = (JobScheduler) getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int status = jobScheduler.schedule(job);
        if (status == JobScheduler.RESULT_SUCCESS) {
            Logger2.log("Job scheduled");
        } else {
            Logger2.log("Job not scheduled");
        }
    }
}
