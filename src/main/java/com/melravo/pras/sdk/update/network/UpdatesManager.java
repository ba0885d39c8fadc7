/*
 * Runs the app-update flow for one host package. The constructor sets up shared environment
 * config, the analytics tracker and preferences, then deletes a downloaded APK that is no older
 * than the installed version. checkAppUpdate and preloadUpdate both go through performCheckUpdate,
 * which queries UpdatesApi and turns any transport error into a RESULT_ERROR result.
 * checkAppUpdate returns that result, and preloadUpdate passes it to ApkApi to download the APK.
 * performAppUpdate does no network work: it packs request parameters, device info and the app
 * label into an Intent for AppUpdateActivity, and passes the caller's handler through a static
 * field.
 */
package com.melravo.pras.sdk.update.network;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.melravo.pras.sdk.update.PrasUpdateSDK;
import com.melravo.pras.sdk.update.network.models.AppUpdateDto;
import com.melravo.pras.sdk.update.network.models.DeviceInfo;
import com.melravo.pras.sdk.update.network.models.DownloadApkResult;
import com.melravo.pras.sdk.update.network.models.UpdateSdkRequestParams;
import com.melravo.pras.sdk.update.network.models.results.BaseResult;
import com.melravo.pras.sdk.update.network.models.results.CheckAppUpdateResult;
import com.melravo.pras.sdk.update.views.update.AppUpdateActivity;
import com.melravo.pras.update.events.AnalyticsTracker;
import com.melravo.pras.update.events.EventQueue;
import com.melravo.pras.update.events.EventSource;
import com.melravo.pras.update.util.AppInfo;
import com.melravo.pras.update.util.Logger2;
import com.melravo.pras.update.util.PreferencesManager;

import java.io.File;

import org.json.JSONObject;

public class UpdatesManager {
    private final Context context;
    private final String stageName;
    private final String packageName;
    /**
     * Process-wide AnalyticsTracker instance; each new UpdatesManager overwrites its settings, so
     * the most recently built manager's stage, package and QA flag apply to every event.
     */
    private final AnalyticsTracker eventStream;
    private final boolean isQA;
    private final UpdatesApi updatesApi;
    /**
     * Source of the installed version code, Android ID and package context used by every request
     * and by the device info attached to events.
     */
    private final AppInfo deviceInfoManager;

    public UpdatesManager(Context context, String stageName, String stageUrl, String packageName, boolean isQA) {
        this.isQA = isQA;
        deviceInfoManager = new AppInfo(context, packageName);
        this.stageName = stageName;
        this.packageName = packageName;
        this.context = context;
        // Must run before initializeEventStream and any update check, because both read the server
        // host from EnvironmentConfig.
        EnvironmentConfig.init(stageName, stageUrl);
        // 1546 is the PRAS SDK version code
        eventStream = initializeEventStream(deviceInfoManager, stageName, 1546);
        updatesApi = new UpdatesApi();
        // Stays 0 when preferences can't be read, so the cleanup below then looks for a file with
        // version code 0.
        long lastDownloadedVersionCode = 0;
        try {
            // Lazily creates the PreferencesManager singleton under a class lock, so two
            // constructors running at once don't build two instances.
            synchronized (PreferencesManager.class) {
                if (PreferencesManager.instance == null) {
                    PreferencesManager.instance = new PreferencesManager(context);
                }
            }
            lastDownloadedVersionCode = PreferencesManager.getInstance().prefs
                    .getLong("last_downloaded_app_version_code", 0L);
        } catch (Exception e) {
            // A read failure is only logged, and only when Logger2 is enabled; construction
            // carries on with the default version code.
            String message = "Exception on reading preferences: " + e.getMessage();
            if (Logger2.instance == null) {
                Logger2.instance = new Logger2();
            }
            if (Logger2.instance.enabled) {
                Log.e("PrasUpdateSDK", message);
            }
        }
        // With installed version 12 and last download 12, the file packagename_12.apk is deleted
        // because the download is already installed; with last download 13 it is kept.
        tryRemoveInstalledPackage(deviceInfoManager.versionCode, lastDownloadedVersionCode, packageName);
    }

    /**
     * Built fresh on each call from the Android ID, the vendor reported by AppInfo and the build
     * model.
     */
    private DeviceInfo getDeviceInfo(AppInfo deviceInfoManager) {
        return new DeviceInfo(deviceInfoManager.getAndroidId(), AppInfo.getManufacturer(),
                Build.MODEL);
    }

    /**
     * Downloaded APKs live in the app's private files directory, named by package and version
     * code, e.g. package com.a.b at version 42 gives com.a.b_42.apk.
     */
    private File getFile(String packageName, long downloadedVersionCode) {
        return new File(context.getFilesDir(),packageName + "_" + downloadedVersionCode + ".apk");
    }

    /**
     * On error the handler gets a bare RESULT_ERROR bundle rather than the server payload; the
     * success analytics event is sent only on the non-error path.
     */
    public void checkAppUpdate(final PrasUpdateSDK.ResponseHandler responseHandler) {
        sendAnalyticsContextEvent("result_update_api_method_call", "checkAppUpdate", EventSource.APP_UPDATE_API);
        performCheckUpdate(new CheckUpdateResultHandler() {
            @Override
            public void onCheckUpdateResult(CheckAppUpdateResult result) {
                if (result.getResult().getResponseCode() == ResponseCode.RESULT_ERROR) {
                    responseHandler.onResponse(new BaseResult(ResponseCode.RESULT_ERROR).toBundle());
                } else {
                    eventStream.sendEvent(eventStream.createEvent("result_update_api_success", "checkAppUpdate",
                            "APP_UPDATE_API"), false);
                    responseHandler.onResponse(result.toBundle());
                }
            }
        }, "checkAppUpdate");
    }

    /**
     * Runs the same check and then downloads the APK it describes; the handler receives only the
     * download's response code, not the update details.
     */
    public void preloadUpdate(final PrasUpdateSDK.ResponseHandler responseHandler) {
        sendAnalyticsContextEvent("result_update_api_method_call", "preloadUpdate", EventSource.APP_UPDATE_API);
        performCheckUpdate(new CheckUpdateResultHandler() {
            @Override
            public void onCheckUpdateResult(CheckAppUpdateResult result) {
                if (result.getResult().getResponseCode() == ResponseCode.RESULT_ERROR) {
                    responseHandler.onResponse(new BaseResult(ResponseCode.RESULT_ERROR).toBundle());
                } else {
                    ApkApi.getInstance(context).loadApk(result.getResult(), new NetworkApiListener<DownloadApkResult>() {
                        @Override
                        public void onResponse(DownloadApkResult result) {
                            responseHandler.onResponse(new BaseResult(result.getResponseCode()).toBundle());
                        }
                    });
                }
            }
        }, "preloadUpdate");
    }

    /**
     * Each Parcelable goes into its own Bundle under a separate extra key, and the activity does
     * the check and install itself.
     */
    public void performAppUpdate(final PrasUpdateSDK.ResponseHandler responseHandler, boolean isUserConfirmed) {
        sendAnalyticsContextEvent("result_update_api_method_call", "performUpdate", EventSource.APP_UPDATE_API);
        DeviceInfo deviceInfo = getDeviceInfo(deviceInfoManager);
        UpdateSdkRequestParams updateSdkRequestParams = new UpdateSdkRequestParams(
                packageName, 1546, deviceInfoManager.versionCode);

        PackageManager packageManager = deviceInfoManager.context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(deviceInfoManager.packageName,
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // the application name stays empty
        }
        // A package that can't be found yields an empty label rather than stopping the update.
        String applicationName = applicationInfo == null ? ""
                : String.valueOf(packageManager.getApplicationLabel(applicationInfo));

        Intent intent = new Intent(context, AppUpdateActivity.class);
        Bundle requestBundle = new Bundle();
        requestBundle.putParcelable("update_params_request_extra_params", updateSdkRequestParams);
        intent.putExtra("update_params_request_extra_params_bundle", requestBundle);
        intent.putExtra("update_params_stage_name", stageName);
        Bundle deviceInfoBundle = new Bundle();
        deviceInfoBundle.putParcelable("update_params_device_info", deviceInfo);
        intent.putExtra("update_params_device_info_bundle", deviceInfoBundle);
        intent.putExtra("update_params_application_name", applicationName);
        intent.putExtra("update_params_user_confirmation", isUserConfirmed);
        // Only one update screen runs at a time: if AppUpdateActivity already has an instance,
        // nothing is started, the handler isn't stored and this call gets no response.
        if (AppUpdateActivity.instance == null) {
            context.startActivity(intent);

            // The activity reads the handler from this static field to deliver its result.
            AppUpdateActivity.responseHandler = responseHandler;
        }
    }

    /**
     * The single check path for both public methods; methodName tags the error event so that a
     * failure can be attributed to checkAppUpdate or preloadUpdate.
     */
    private void performCheckUpdate(final UpdatesManager.CheckUpdateResultHandler resultHandler, final String methodName) {
        updatesApi.checkAppUpdate(getPrasSeirviceUrl(), packageName, deviceInfoManager.versionCode,
                deviceInfoManager.getAndroidId(), "UpdatesManager.checkAppUpdateRequestId",
                new GetRequestListener<AppUpdateDto>() {
                    @Override
                    public void onResponse(AppUpdateDto response, Exception error) {
                        // A transport error becomes an AppUpdateDto carrying RESULT_ERROR, so
                        // callers only test the response code and never handle the exception.
                        if(error != null) {
                            eventStream.trackEvent("result_update_api_error", methodName, error.getMessage(),
                                    EventSource.APP_UPDATE_API_EXCEPTIONS, false);
                            resultHandler.onCheckUpdateResult(new CheckAppUpdateResult(new AppUpdateDto(ResponseCode.RESULT_ERROR)));
                        } else
                            resultHandler.onCheckUpdateResult(new CheckAppUpdateResult(response));
                    }
                }
        );
    }

    /**
     * Uses the configured host when there is one; otherwise it derives the host from the stage
     * name, where "prod" in any letter case gets the bare gateway host and any other stage gets a
     * host prefixed with the lowercased stage name.
     */
    private String getPrasSeirviceUrl() {
        final String PPS_API_TAIL = "/pras-service/1.0";
        String stageUrl = EnvironmentConfig.getInstance().getServerHost();
        String stage = stageName.toLowerCase();
        if (stageUrl == null) {
            stageUrl = stage.equals("prod") ? "https://gateway.example"
                    : "https://" + stage + "-gateway.example";
        } else {
            // Strips every trailing slash so that appending the path tail never yields a double
            // slash; a host ending in two slashes loses both.
            stageUrl = stageUrl.replaceAll("/+$", "");
        }
        return stageUrl + PPS_API_TAIL;
    }

    /**
     * Sends a non-immediate event tagged with the source's label string rather than the enum.
     */
    private void sendAnalyticsContextEvent(String eventType, String methodName, EventSource eventSource) {
        if (eventStream != null)
            eventStream.sendEvent(eventStream.createEvent(eventType, methodName, eventSource.label), false);
    }

    private void sendAnalyticsErrorEvent(String eventType, String eventDetails, String exception, EventSource eventSource, boolean isImmediate) {
        if (eventStream != null)
            eventStream.trackEvent(eventType, eventDetails, exception, eventSource, isImmediate);
    }

    private void tryRemoveInstalledPackage(long installedVersionCode, long downloadedVersionCode, String packageName) {
        Logger2.log("installed versionCode = " + installedVersionCode + ", , downloaded version code: " + downloadedVersionCode);
        // Equal versions also count as installed, so the file for the current version is removed.
        if (installedVersionCode >= downloadedVersionCode) {
            try {
                File file = getFile(packageName, downloadedVersionCode);
                if (file.exists()) file.delete();
            } catch (SecurityException se) {
                // the stale apk is left in place
            }
        }
    }

    /**
     * Reuses or creates the shared tracker under a class lock, then points its queue at the events
     * endpoint and applies the queue settings.
     */
    private AnalyticsTracker initializeEventStream(AppInfo deviceInfoManager, String stageName, int prasSdkVersionCode) {
        DeviceInfo deviceInfo = getDeviceInfo(deviceInfoManager);
        AnalyticsTracker eventStream;
        synchronized (AnalyticsTracker.class) {
            AnalyticsTracker instance = AnalyticsTracker.instance;
            if (instance == null) {
                AnalyticsTracker.instance = new AnalyticsTracker(deviceInfo, isQA,
                        stageName, prasSdkVersionCode, packageName);
            } else {
                // An existing tracker is updated in place rather than replaced, so earlier holders
                // of the instance see the new stage, package and device info.
                instance.isQA = isQA;
                instance.stageName = stageName;
                instance.sdkVersionCode = prasSdkVersionCode;
                instance.packageName = packageName;
                instance.deviceInfo = deviceInfo;
            }
            eventStream = AnalyticsTracker.instance;
        }
        // Events go to the same host as update checks, resolved by the same stage and
        // trailing-slash rules, with the events path appended.
        String eventsUrl = EnvironmentConfig.getInstance().getServerHost();
        String stage = stageName.toLowerCase();
        if (eventsUrl == null) {
            eventsUrl = stage.equals("prod") ? "https://gateway.example"
                    : "https://" + stage + "-gateway.example";
        } else {
            eventsUrl = eventsUrl.replaceAll("/+$", "");
        }
        eventsUrl = eventsUrl + "/event-stream/events";
        EventQueue eventQueue = eventStream.eventQueue;
        // The endpoint is set only when the tracker already has a queue.
        if (eventQueue != null) {
            eventQueue.worker.endpoint = eventsUrl;
        }
        // an empty config leaves every queue setting at its default
        JSONObject config = new JSONObject();
        // The resulting values are 2, 10000 ms, 5, 5000 ms and persistence on.
        EventQueue configuredQueue = eventStream.eventQueue;
        if (configuredQueue != null) {
            configuredQueue.retryLimit = config.optInt("eventsBatchSize", 2);
            configuredQueue.timeoutMs = config.optInt("sendBatchTimeout", 10000);
            configuredQueue.maxAttempts = config.optInt("retriesNumber", 5);
            configuredQueue.retryDelayMs = config.optInt("retryTimeout", 5000);
            configuredQueue.persistEnabled = config.optBoolean("storeEvents", true);
        }
        return eventStream;
    }

    /**
     * Receives either the parsed server response or a result whose response code is RESULT_ERROR.
     */
    public interface CheckUpdateResultHandler {
        void onCheckUpdateResult(CheckAppUpdateResult result);
    }
}
