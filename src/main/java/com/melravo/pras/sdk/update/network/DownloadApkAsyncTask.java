/*
 * Downloads an update APK into the app's private files directory on a background thread and
 * reports each stage as a broadcast with action DOWNLOAD_ACTION. doInBackground names the file
 * after the package and version, rejects paths that resolve outside the files directory, and
 * reuses an existing file that ApkUtils.isApkValid accepts. Otherwise it deletes older files of
 * the same package, streams the URL into the file and validates it again. Progress, success,
 * failure and cancel broadcasts all start from getDefaultIntent. onPostExecute passes the result
 * code to a listener that fires at most once.
 */
package com.melravo.pras.sdk.update.network;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.melravo.pras.sdk.update.network.models.AppUpdateDto;
import com.melravo.pras.sdk.update.network.models.DownloadApkResult;
import com.melravo.pras.update.util.ApkUtils;
import com.melravo.pras.update.util.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadApkAsyncTask extends AsyncTask<Void, Void, ResponseCode> {
    private final Context context;
    private final AppUpdateDto appUpdateDto;
    /**
     * Not final because notifyFinishListener clears it after the first call.
     */
    private NetworkApiListener<DownloadApkResult> finishListener;

    /**
     * The TYPE extra holds one of PROGRESS, SUCCESS, FAILURE or CANCELED, and that same string is
     * then reused as the key of the payload extra.
     */
    public static final String PROGRESS = "download_apk_task_progress";
    public static final String PACKAGE_NAME = "download_apk_task_package_name";
    public static final String FAILURE = "download_apk_task_failure";
    public static final String CANCELED = "download_apk_task_canceled";
    public static final String SUCCESS = "download_apk_task_success";
    public static final String TYPE = "download_apk_task_type";
    public static final String VERSION_CODE = "download_apk_task_version_code";

    public static final String DOWNLOAD_ACTION = "com.melravo.pras.sdk.install_apk";

    public DownloadApkAsyncTask(AppUpdateDto appUpdateDto, Context context, NetworkApiListener<DownloadApkResult> finishListener) {
        this.appUpdateDto = appUpdateDto;
        this.context = context;
        this.finishListener = finishListener;
    }

    @Override
    public ResponseCode doInBackground(Void... voids) {
        // For package "com.example.app" and version code 42, this gives "com.example.app_42.apk"
        // in the files directory.
        File file = new File(getFilesDir(), appUpdateDto.getPackageName() + "_" + appUpdateDto.getVersionCode()
                + ".apk");
        // The package name comes from the DTO, so a value containing "../" could resolve outside
        // the directory; such a path is refused before anything is written or deleted.
        if (!isInsideDirectory(getFilesDir(), file)) {
            onFailure(new Exception("Invalid file path"));
            return ResponseCode.RESULT_ERROR;
        }
        if (ApkUtils.isApkValid(file, appUpdateDto)) {
            // Already downloaded this app's version
            onSuccess(file);
            return ResponseCode.RESULT_OK;
        }

        // Delete previously downloaded versions of this package
        deleteOtherApplicationsFiles(getFilesDir(), appUpdateDto.getPackageName());
        String urlLink = appUpdateDto.getApk();
        // Used only for the percentage; 0 means unknown and suppresses progress broadcasts.
        int totalSize = appUpdateDto.getSize();
        InputStream inputStream;
        // Stays null until the file is opened, which is why the finally block checks it.
        OutputStream outputStream = null;
        try {
            URL url = new URL(urlLink);
            URLConnection connection = url.openConnection();
            // Both the connect timeout and the read timeout are set on the stream.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            inputStream = connection.getInputStream();
        } catch (IOException e) {
            onFailure(e);
            return ResponseCode.RESULT_ERROR;
        }
        try {
            // Checked before the output file is created, so a cancel here leaves no new file.
            if (isCancelled()) {
                onCancel();
                return ResponseCode.RESULT_ERROR;
            }
            byte[] buffer = new byte[4096];
            outputStream = new FileOutputStream(file);
            long bytesRead = 0;
            // Stays unchanged when the expected size is unknown
            int currentProgress = -1;
            // Starts equal to currentProgress, so nothing is sent until a real percentage is
            // computed; with totalSize 1,000,000, the first 4096 bytes give 0 and are sent once,
            // and the next broadcast comes at 10,000 bytes (1).
            int progress = -1;
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                // A cancel returns early and leaves the partial file, which the next run deletes
                // through deleteOtherApplicationsFiles because it fails the first validity check.
                if (isCancelled()) {
                    outputStream.close();
                    onCancel();
                    return ResponseCode.RESULT_ERROR;
                }
                outputStream.write(buffer, 0, count);
                bytesRead += count;
                if (totalSize != 0) {
                    currentProgress = (int) (bytesRead * 100.0d / totalSize);
                }
                if (currentProgress != progress) {
                    progress = currentProgress;
                    onProgress(progress);
                }

                if (isCancelled()) {
                    outputStream.close();
                    onCancel();
                    return ResponseCode.RESULT_ERROR;
                }
            }
        } catch (IOException e) {
            // Creates the Logger2 singleton on first use; the stack trace is printed only when
            // logging is enabled.
            if (Logger2.instance == null) {
                Logger2.instance = new Logger2();
            }
            if (Logger2.instance.enabled) {
                e.printStackTrace();
            }
            onFailure(e);
            return ResponseCode.RESULT_ERROR;
        } finally {
            // Close errors are swallowed so they cannot replace the result already decided.
            try {
                if (outputStream != null) outputStream.close();
                if (inputStream != null) inputStream.close();
            } catch (Throwable ignored) {
            }
        }
        // Every completed download is checked against the DTO before success is reported.
        if (ApkUtils.isApkValid(file, appUpdateDto)) {
            onSuccess(file);
            return ResponseCode.RESULT_OK;
        } else {
            onFailure(new Exception("File checksum is invalid"));
            return ResponseCode.RESULT_ERROR;
        }
    }


    /**
     * AsyncTask runs this on the main thread, and only when the task was not cancelled, so a
     * cancelled download is reported only by its broadcast.
     */
    @Override
    public void onPostExecute(ResponseCode aVoid) {
        notifyFinishListener(aVoid);
    }

    /**
     * The null check plus clearing the field delivers the result at most once.
     */
    private void notifyFinishListener(ResponseCode responseCode) {
        if (finishListener == null) return;
        finishListener.onResponse(new DownloadApkResult(appUpdateDto.getPackageName(), responseCode));
        finishListener = null;
    }

    private void deleteOtherApplicationsFiles(File filesDir, final String appPackage) {
        if ((filesDir.exists())) {
            final String startWith = appPackage + "_";
            // Matches "<package>_<optional minus><digits>.apk"; for "com.example.app",
            // "com.example.app_7.apk" matches, but "com.example.app_beta.apk" does not. listFiles
            // returns null on an I/O error, hence the check below.
            File[] oldFiles = filesDir.listFiles(
                    new FilenameFilter() {
                        public boolean accept(File dir, String name) {
                            return name.startsWith(startWith)
                                    && name.substring(startWith.length()).matches("-?\\d+\\.apk");
                        }
                    });
            if (oldFiles != null) {
                for (File file : oldFiles) {
                    try {
                        // The boolean result and any SecurityException are ignored, so a file that
                        // cannot be deleted is simply left.
                        file.delete();
                    } catch (SecurityException ignored) {
                    }
                }
            }
        }
    }

    /**
     * Every broadcast carries the TYPE and PACKAGE_NAME extras, so receivers can tell the events
     * and packages apart.
     */
    private Intent getDefaultIntent(String type) {
        Intent intent = new Intent();
        intent.setAction(DOWNLOAD_ACTION);
        intent.putExtra(TYPE, type);
        intent.putExtra(PACKAGE_NAME, appUpdateDto.getPackageName());
        return intent;
    }

    public void onProgress(int progress) {
        Intent intent = getDefaultIntent(PROGRESS);
        intent.putExtra(PROGRESS, progress);
        sendIntent(intent);
    }

    /**
     * The File and the version code let a receiver locate and identify the downloaded APK.
     */
    public void onSuccess(File resultFile) {
        Intent intent = getDefaultIntent(SUCCESS);
        intent.putExtra(SUCCESS, resultFile);
        intent.putExtra(VERSION_CODE, appUpdateDto.getVersionCode());
        sendIntent(intent);
    }

    /**
     * The exception travels as a Serializable extra.
     */
    public void onFailure(Exception exception) {
        Intent intent = getDefaultIntent(FAILURE);
        intent.putExtra(FAILURE, exception);
        sendIntent(intent);
    }

    public void onCancel() {
        Intent intent = getDefaultIntent(CANCELED);
        sendIntent(intent);
    }

    private void sendIntent(Intent intent) {
        context.sendBroadcast(intent);
    }

    private File getFilesDir() {
        return context.getFilesDir();
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            // The trailing separator stops a sibling such as "/data/files2/x" from passing as
            // inside "/data/files"; an IOException from canonicalisation counts as outside.
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
