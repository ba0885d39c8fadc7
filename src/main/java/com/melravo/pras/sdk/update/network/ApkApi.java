/*
 * Keeps a process-wide map from package name to a DownloadApkAsyncTask so that only one APK
 * download per package is tracked. loadApk cancels and replaces any existing task for the package,
 * then starts a new one. getDownloadStatus reads the state of the tracked task, and
 * cancelFileLoading removes and cancels it.
 */
package com.melravo.pras.sdk.update.network;

import android.content.Context;

import com.melravo.pras.sdk.update.network.models.AppUpdateDto;
import com.melravo.pras.sdk.update.network.models.DownloadApkResult;

import java.util.HashMap;
import java.util.Map;

public class ApkApi {

    private final Context context;
    private Map<String, DownloadApkAsyncTask> fileDownloads;


    private final NetworkApiListener<DownloadApkResult> cancelListener;

    private ApkApi(Context context) {
        fileDownloads = new HashMap<>();
        // The default listener removes the finished task's map entry, so downloads started without
        // a caller listener do not leave stale entries.
        cancelListener =  new NetworkApiListener<DownloadApkResult>() {
            @Override
            public void onResponse(DownloadApkResult result) {
                cancelFileLoading(result.getPackageName());
            }
        };
        this.context = context;
    }

    /**
     * volatile together with the synchronized accessors makes every thread see the same instance.
     * The Context from the first getInstance call is kept until destroy.
     */
    private static volatile ApkApi _instance;

    /**
     * Only the map entries are dropped here, and the next getInstance call builds a fresh ApkApi.
     */
    public static synchronized void destroy() {
        if (_instance != null) {
            _instance.fileDownloads.clear();
            _instance = null;
        }
    }

    public static synchronized ApkApi getInstance(Context context) {
        if (_instance == null) {
            _instance = new ApkApi(context);
        }
        return _instance;
    }

    public void loadApk(AppUpdateDto dto, NetworkApiListener<DownloadApkResult> listener) {
        ApkDownloadStatus status = getDownloadStatus(dto.getPackageName());
        // Any non-NONE status, FINISHED included, drops the old entry, so the new task always
        // replaces it in the map.
        if(status != ApkDownloadStatus.NONE) {
            cancelFileLoading(dto.getPackageName());
        }

        startLoadingTask(dto, listener);
    }

    public void loadApk(AppUpdateDto dto) {
        if(getDownloadStatus(dto.getPackageName()) != ApkDownloadStatus.NONE) {
            cancelFileLoading(dto.getPackageName());
        }
        startLoadingTask(dto, cancelListener);
    }

    private void startLoadingTask(AppUpdateDto dto, NetworkApiListener<DownloadApkResult> listener) {
        DownloadApkAsyncTask task = new DownloadApkAsyncTask(dto, context, listener);
        fileDownloads.put(dto.getPackageName(), task);
        task.execute();
    }

    public ApkDownloadStatus getDownloadStatus(String packageName) {
        // A package that was never loaded, or whose entry was removed, reports NONE.
        if(!fileDownloads.containsKey(packageName)) {
            return ApkDownloadStatus.NONE;
        }

        DownloadApkAsyncTask task = fileDownloads.get(packageName);
        if(task == null)
            return ApkDownloadStatus.NONE;

        // This maps AsyncTask.Status one-to-one; any other value is reported as FINISHED.
        switch (task.getStatus()) {
            case RUNNING:
                return ApkDownloadStatus.RUNNING;
            case PENDING:
                return ApkDownloadStatus.PENDING;
            case FINISHED:
            default:
                return ApkDownloadStatus.FINISHED;
        }
    }

    public enum ApkDownloadStatus {
        NONE,
        PENDING,
        RUNNING,
        CANCELED,
        FINISHED
    }

    public void cancelFileLoading(String packageName) {
        // The entry is removed before cancelling, so status reads NONE straight away.
        // cancel(false) does not interrupt a task that is already running.
        DownloadApkAsyncTask task = fileDownloads.remove(packageName);
        if(task == null)
            return;
        task.cancel(false);
    }

}
