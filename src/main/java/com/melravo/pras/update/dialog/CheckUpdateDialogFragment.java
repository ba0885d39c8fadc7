/*
 * Drives the update-check dialog as a state machine held in the int field state. setState stores a
 * new value and calls updateView, which renders the matching screen or starts work, but only while
 * the fragment is added and resumed. Transitions come from the click listeners,
 * CheckUpdateCallback and UpdateStateReceiver. The receiver is registered in onResume and removed
 * in onPause, and onResume also re-renders, so a state set while paused appears on return. The
 * state survives recreation as its ordinal under KEY_STATE. The dialog's close paths all go
 * through onCancel, which reports RESULT_OK to AppUpdateActivity's static handler and finishes the
 * host activity.
 */
package com.melravo.pras.update.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.melravo.pras.sdk.update.PrasUpdateSDK;
import com.melravo.pras.sdk.update.R;
import com.melravo.pras.sdk.update.network.EnvironmentConfig;
import com.melravo.pras.sdk.update.network.ResponseCode;
import com.melravo.pras.sdk.update.network.UpdatesApi;
import com.melravo.pras.sdk.update.network.models.AppUpdateDto;
import com.melravo.pras.sdk.update.network.models.DeviceInfo;
import com.melravo.pras.sdk.update.network.models.UpdateSdkRequestParams;
import com.melravo.pras.sdk.update.network.models.results.BaseResult;
import com.melravo.pras.sdk.update.network.models.results.CheckAppUpdateResult;
import com.melravo.pras.sdk.update.views.update.AppUpdateActivity;
import com.melravo.pras.sdk.update.views.update.AppUpdateFrame;
import com.melravo.pras.sdk.update.views.update.WaitingView;
import com.melravo.pras.update.events.AnalyticsTracker;
import com.melravo.pras.update.events.EventQueue;
import com.melravo.pras.update.util.ApkUtils;
import com.melravo.pras.update.util.Logger2;
import com.melravo.pras.update.util.PreferencesManager;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import unnamed.ProtoOps;
import unnamed.HelperUtils;
import unnamed.Strings;

public class CheckUpdateDialogFragment extends DialogFragment implements DialogInterface {
    /**
     * Bundle key under which the state is saved as its ordinal, not as the raw constant.
     */
    public static final String KEY_STATE = "pras_sdk_check_update_dialog_state";
    /**
     * Value read when no state was saved; ordinal 0 maps back to INITIAL.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * States run from 1 to 7 so that DialogStates.toOrdinal turns them into the cases 0 to 6 of
     * updateView; 0 is not a state.
     */
    public static final int INITIAL = 1;
    public static final int CHECKING = 2;
    public static final int UPDATE = 3;
    public static final int DOWNLOADING = 4;
    public static final int CANCELLING = 5;
    public static final int ERROR = 6;
    public static final int ERROR_DOWNLOAD = 7;

    /**
     * Current state; change it only through setState so the screen is re-rendered.
     */
    public int state = INITIAL;

    /**
     * Attached activity, set in onAttach and cleared in onDetach. It is cast to AppUpdateActivity
     * when closing, cancelling or scheduling the download.
     */
    public ActivityHost host;
    /**
     * Created lazily in the CHECKING state and dropped in onDestroyView, so a recreated view
     * builds a fresh client.
     */
    public UpdatesApi updatesApi;
    /**
     * Set by CheckUpdateCallback on a successful check; null means there is no result yet or the
     * check failed.
     */
    public CheckAppUpdateResult checkResult = null;
    /**
     * Shared tracker assigned in onViewCreated. Before that it is null, and trackEvent sends
     * nothing.
     */
    public AnalyticsTracker eventTracker;
    public AppUpdateFrame frame;
    public WaitingView waitingView;
    /**
     * Non-null only between onResume and onPause.
     */
    public UpdateStateReceiver stateReceiver;
    /**
     * Matches the update job's state broadcasts, which UpdateStateReceiver handles.
     */
    public final IntentFilter stateFilter = new IntentFilter("com.melravo.pras.sdk.ApplicationUpdateJobService.UPDATE_STATE_CHANGED");

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Gives view models of this fragment no default creation extras.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to an activity that is not an ActivityHost fails at once with a
        // RuntimeException.
        if (context instanceof ActivityHost) {
            host = (ActivityHost) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public Button closeButton;
    public Button cancelButton;
    public Button primaryButton;
    public View progressContainer;
    public String appName;
    public TextView titleView;
    /**
     * Last progress value drawn; UpdateStateReceiver skips broadcasts that repeat it.
     */
    public int lastProgress = 0;

    /**
     * Routes DialogInterface.cancel to onCancel, so a broadcast that ends the update closes the
     * dialog the same way the buttons do.
     */
    @Override
    public final void cancel() {
        onCancel(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final int[] stateObjects;
        if (savedInstanceState != null) {
            // The saved ordinal is matched against each state's ordinal. For example, a saved 3
            // restores 4 (DOWNLOADING), and a missing key reads as 0 and restores INITIAL.
            int states = savedInstanceState.getInt(KEY_STATE, INITIAL_VALUE);
            stateObjects = DialogStates.firstStates(7);
            int[] stateArray = stateObjects;
            int length = stateArray.length;
            int index = 0;
            int state;

            while (true) {
                // An ordinal that matches no state falls back to INITIAL.
                if (index >= length) {
                    state = INITIAL;
                    break;
                }

                state = stateArray[index];
                if (DialogStates.toOrdinal(state) == states) {
                    break;
                }

                ++index;
            }

            this.state = state;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Same restore as in onCreate. The state is reset to INITIAL first, so an unmatched
        // ordinal still ends in a known state.
        if (bundle != null) {
            int states = bundle.getInt(KEY_STATE, INITIAL_VALUE);
            state = INITIAL;
            int[] stateArray = DialogStates.firstStates(7);
            for (int i : stateArray) {
                if (DialogStates.toOrdinal(i) == states) {
                    state = i;
                    break;
                }
            }
        }

        android.app.Dialog dialog = super.onCreateDialog(bundle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not cancel it, and key events go first to
        // CancelKeyListener, which intercepts them during a download.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new CancelKeyListener(this));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the close button, waiting view and frame are looked up here; the frame's other
        // buttons are fetched in onViewCreated, which runs after this method.
        View rootView = inflater.inflate(R.layout.app_update_dialog_fragment, container, false);
        closeButton = rootView.findViewById(R.id.update_dialog_close_button);
        waitingView = rootView.findViewById(R.id.update_dialog_waiting_view);
        frame = rootView.findViewById(R.id.update_dialog_frame);
        titleView = frame.getTitle();
        closeButton.setOnClickListener(new CancelOrDismissListener(this));
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Dropping the client means a check started after the view is recreated builds a new
        // UpdatesApi.
        updatesApi = null;
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        host = null;
        super.onDetach();
    }

    @Override
    public final void onPause() {
        // Unregistering mirrors the registration in onResume, so this receiver gets no state
        // broadcasts while the fragment is paused.
        getContext().unregisterReceiver(stateReceiver);
        stateReceiver = null;
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new receiver is registered on each resume. updateView then renders the state set while
        // paused, or starts the check on first show.
        stateReceiver = new UpdateStateReceiver(this);
        HelperUtils.registerReceiverCompat(getContext(), stateReceiver, stateFilter);
        updateView();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Stored as an ordinal, which matches the lookup in onCreate and onCreateDialog.
        bundle.putInt(KEY_STATE, DialogStates.toOrdinal(state));
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // After detach there is no activity to finish and no result is reported. The host must be
        // an AppUpdateActivity, or the cast throws ClassCastException.
        if (host != null) {
            Activity activity = (AppUpdateActivity) host;
            PrasUpdateSDK.ResponseHandler responseHandler = AppUpdateActivity.responseHandler;
            if (responseHandler != null) {
                // Each close through this method reports RESULT_OK, whether the user updated,
                // postponed or saw an error.
                responseHandler.onResponse(new BaseResult(ResponseCode.RESULT_OK).toBundle());
            }
            activity.finish();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing or empty application name falls back to "Application", which is used in titles
        // and messages.
        appName = getActivity().getIntent().getStringExtra("update_params_application_name");
        if (TextUtils.isEmpty(appName)) {
            appName = "Application";
        }

        cancelButton = frame.getFlatButton();
        primaryButton = frame.getPrimaryButton();
        progressContainer = frame.getProgressContainer();
        // The intent must carry the request-params and device-info bundles. getBundleExtra returns
        // null when one is absent, and the chained getParcelable call then throws
        // NullPointerException.
        UpdateSdkRequestParams currentRequestParams = getActivity().getIntent()
                .getBundleExtra("update_params_request_extra_params_bundle")
                .getParcelable("update_params_request_extra_params");
        String stageName = getActivity().getIntent().getStringExtra("update_params_stage_name");
        DeviceInfo deviceInfo = getActivity().getIntent()
                .getBundleExtra("update_params_device_info_bundle")
                .getParcelable("update_params_device_info");

        int sdkVersionCode = currentRequestParams.getSdkVersionCode();
        String packageName = currentRequestParams.getPackageName();
        AnalyticsTracker tracker;
        // Reuse the shared tracker, refreshing its parameters, or create it on first use
        synchronized (AnalyticsTracker.class) {
            AnalyticsTracker instance = AnalyticsTracker.instance;
            if (instance == null) {
                AnalyticsTracker.instance = new AnalyticsTracker(deviceInfo, false, stageName,
                        sdkVersionCode, packageName);
            } else {
                instance.isQA = false;
                instance.stageName = stageName;
                instance.sdkVersionCode = sdkVersionCode;
                instance.packageName = packageName;
                instance.deviceInfo = deviceInfo;
            }
            tracker = AnalyticsTracker.instance;
        }
        eventTracker = tracker;
        EnvironmentConfig config = EnvironmentConfig.getInstance();
        String serverHost = config.getServerHost();
        String stage = stageName.toLowerCase();
        // A configured server host wins, with trailing slashes stripped before
        // /event-stream/events is appended. Without one, stage "prod" uses the fixed production
        // host. Any other stage is lowercased and spliced into the per-stage host pattern, so "QA"
        // becomes "qa".
        String serverUrl = ProtoOps.concat(serverHost != null ? serverHost.replaceAll("/+$", "")
                : stage.equals("prod") ? "https://updates.example"
                : Strings.concat("https://", stage, "-api-updates.example"), "/event-stream/events");
        EventQueue eventQueue = tracker.eventQueue;
        // With no event queue, the endpoint is left unchanged.
        if (eventQueue != null) {
            eventQueue.worker.endpoint = serverUrl;
        }

    }

    public final void updateView() {
        // Only an added, resumed fragment renders or starts work. Otherwise the new state waits
        // for the updateView call in onResume.
        if (isAdded() && isResumed()) {
            // Cases are ordinals: case n handles state n + 1, so case 0 is INITIAL and case 6 is
            // ERROR_DOWNLOAD.
            switch (DialogStates.toOrdinal(this.state)) {
                case 0:
                    // INITIAL advances at once to CHECKING, which re-enters updateView through
                    // setState.
                    setState(CHECKING);
                    break;
                case 1:
                    // CHECKING shows only the waiting view and sends the check request;
                    // CheckUpdateCallback later moves the dialog to UPDATE or ERROR.
                    String checkingMessage = getString(R.string.checking_for_update_message);
                    waitingView.setWaitingMessage(checkingMessage);
                    waitingView.setVisibility(View.VISIBLE);
                    frame.setVisibility(View.GONE);
                    if (updatesApi == null) {
                        updatesApi = new UpdatesApi();
                    }

                    DeviceInfo deviceInfo = getActivity().getIntent().getBundleExtra("update_params_device_info_bundle").getParcelable("update_params_device_info");
                    UpdateSdkRequestParams currentRequestParams = getActivity().getIntent().getBundleExtra("update_params_request_extra_params_bundle").getParcelable("update_params_request_extra_params");
                    UpdatesApi api = updatesApi;
                    String stageNameGuess = getActivity().getIntent().getStringExtra("update_params_stage_name");
                    EnvironmentConfig config = EnvironmentConfig.getInstance();
                    String serverHost = config.getServerHost();
                    // Same host selection as in onViewCreated, but with the service path
                    // /pras-service/1.0 instead of the event stream.
                    String stage = stageNameGuess.toLowerCase();
                    String serverUrl = ProtoOps.concat(serverHost != null ? serverHost.replaceAll("/+$", "")
                            : stage.equals("prod") ? "https://updates.example"
                            : Strings.concat("https://", stage, "-api-updates.example"), "/pras-service/1.0");
                    // Reaching this case again, for example when CHECKING is restored after
                    // recreation, sends another request.
                    api.checkAppUpdate(serverUrl, currentRequestParams.getPackageName(), currentRequestParams.getAppVersionCode(), deviceInfo.getSdkAndroidId(), "UpdatesManager.checkAppUpdateRequestId", new CheckUpdateCallback(this));
                    break;
                case 2:
                    // UPDATE with no result renders the same check-error screen as ERROR.
                    if (checkResult == null) {
                        titleView.setText(R.string.app_update_error_title);
                        frame.setDescription(R.string.app_update_check_update_error_text);
                        cancelButton.setVisibility(View.GONE);
                        primaryButton.setVisibility(View.VISIBLE);
                        primaryButton.setText(R.string.okButtonLabel);
                        primaryButton.setOnClickListener(new DismissClickListener(this));
                        waitingView.setWaitingMessage(0);
                        waitingView.setVisibility(View.GONE);
                        frame.setVisibility(View.VISIBLE);
                    } else if (checkResult.getResult().getUpdateAvailable() == 1) {
                        // Confirmation defaults to true when the extra is missing. With it turned
                        // off, the download starts without the Later and Update buttons being
                        // shown.
                        boolean isConfirmationRequired = getActivity().getIntent().getBooleanExtra("update_params_user_confirmation", true);
                        if (isConfirmationRequired) {
                            titleView.setText(R.string.update_dialog_update_available_title);
                            frame.setDescription(getString(R.string.app_update_check_update_update_available_text, this.appName));
                            cancelButton.setText(R.string.laterButtonLabel);
                            cancelButton.setVisibility(View.VISIBLE);
                            cancelButton.setOnClickListener(new LaterClickListener(this));
                            primaryButton.setText(R.string.updateButtonLabel);
                            primaryButton.setOnClickListener(new UpdateClickListener(this));
                            primaryButton.setVisibility(View.VISIBLE);
                            waitingView.setWaitingMessage(0);
                            waitingView.setVisibility(View.GONE);
                            frame.setVisibility(View.VISIBLE);
                        } else {
                            startDownload();
                        }
                    } else {
                        titleView.setText(this.appName);
                        frame.setDescription(R.string.app_update_check_update_no_updates_text);
                        cancelButton.setVisibility(View.GONE);
                        primaryButton.setVisibility(View.VISIBLE);
                        primaryButton.setText(R.string.okButtonLabel);
                        primaryButton.setOnClickListener(new DismissClickListener(this));
                        waitingView.setWaitingMessage(0);
                        waitingView.setVisibility(View.GONE);
                        frame.setVisibility(View.VISIBLE);
                    }
                    break;
                // DOWNLOADING swaps the description for the progress bar, and the cancel button
                // now leads to the CANCELLING screen instead of closing.
                case 3:
                    titleView.setText(R.string.app_update_downloading_text);
                    frame.description.setVisibility(View.GONE);
                    progressContainer.setVisibility(View.VISIBLE);
                    primaryButton.setVisibility(View.GONE);
                    cancelButton.setText(R.string.cancelButtonLabel);
                    cancelButton.setOnClickListener(new CancelDownloadListener(this));
                    break;
                // CANCELLING only changes the screen. Cancel update stops the job through the
                // host, and Continue returns to DOWNLOADING. Progress broadcasts are ignored
                // meanwhile because UpdateStateReceiver checks for DOWNLOADING.
                case 4:
                    titleView.setText(R.string.app_update_stopped_header);
                    frame.setDescription(getString(R.string.app_update_cancelling_text, appName));
                    cancelButton.setVisibility(View.VISIBLE);
                    cancelButton.setText(R.string.cancelUpdateButtonLabel);
                    cancelButton.setOnClickListener(new CancelUpdateListener(this));
                    primaryButton.setVisibility(View.VISIBLE);
                    primaryButton.setText(R.string.continueButtonLabel);
                    primaryButton.setOnClickListener(new ResumeDownloadListener(this));
                    break;
                // ERROR, set when the check request fails.
                case 5:
                    titleView.setText(R.string.app_update_error_title);
                    frame.setDescription(R.string.app_update_check_update_error_text);
                    cancelButton.setVisibility(View.GONE);
                    primaryButton.setVisibility(View.VISIBLE);
                    primaryButton.setText(R.string.okButtonLabel);
                    primaryButton.setOnClickListener(new DismissClickListener(this));
                    waitingView.setWaitingMessage(0);
                    waitingView.setVisibility(View.GONE);
                    frame.setVisibility(View.VISIBLE);
                    break;
                // ERROR_DOWNLOAD, set by UpdateStateReceiver on a FAILURE broadcast; it uses the
                // general error text rather than the check-error text.
                case 6:
                    titleView.setText(R.string.app_update_error_title);
                    titleView.setVisibility(View.VISIBLE);
                    frame.setDescription(R.string.app_update_error_text);
                    cancelButton.setVisibility(View.GONE);
                    primaryButton.setVisibility(View.VISIBLE);
                    primaryButton.setText(R.string.okButtonLabel);
                    primaryButton.setOnClickListener(new DismissClickListener(this));
            }

        }
    }

    public final void setState(int newState) {
        // Setting the current state again does nothing, so for example a repeated CHECKING does
        // not send a second check request.
        if (newState != state) {
            this.state = newState;
            this.updateView();
        }
    }

    public final void trackEvent(String eventName) {
        // Events are dropped while no tracker is set, such as before onViewCreated.
        AnalyticsTracker eventTracker = this.eventTracker;
        if (eventTracker != null) {
            eventTracker.sendEvent(eventTracker.createEvent(eventName, "applicationUpdateDialog", "APP_UPDATE_DIALOG"), false);
        }
    }

    public final void startDownload() {
        // Needs a non-null checkResult; both callers reach this point only after a successful
        // check.
        final AppUpdateDto entity = checkResult.getResult();
        File privateFolder = getContext().getFilesDir();
        // The cached APK lives in app-private storage and is named packageName_versionCode.apk;
        // for example, version 42 of package com.x is stored as com.x_42.apk.
        File downloadedApk = new File(privateFolder, entity.getPackageName() + "_" + entity.getVersionCode() + ".apk");
        // A file that passes ApkUtils.isApkValid for this update is installed right away instead
        // of being downloaded again.
        if (ApkUtils.isApkValid(downloadedApk, entity)) {
            ApkUtils.installApk(downloadedApk, getActivity().getApplication());
            final int versionCode = entity.getVersionCode();
            // If recording the version code fails, the failure is logged (only when Logger2
            // logging is enabled) and the flow continues.
            try {
                PreferencesManager.getInstance().setLastDownloadedVersionCode(versionCode);
            } catch (IllegalStateException e) {
                String message = e.getMessage();
                if (Logger2.instance == null) {
                    Logger2.instance = new Logger2();
                }
                if (Logger2.instance.enabled) {
                    Log.e("PrasUpdateSDK", message);
                }
            }
            trackEvent("result_app_downloading_success");
            // After the install is handed off, the dialog closes and reports RESULT_OK.
            onCancel(this);
        } else {
            // Hides the waiting view and shows the frame. This matters when the download starts
            // straight from the UPDATE case, because the CHECKING screen is still showing.
            waitingView.setWaitingMessage(0);
            waitingView.setVisibility(View.GONE);
            frame.setVisibility(View.VISIBLE);
            // The download job is scheduled only while the fragment is attached; the state moves
            // to DOWNLOADING either way.
            if (host != null) {
                trackEvent("result_app_downloading_start");
                ((AppUpdateActivity) host).scheduleUpdateJob(checkResult.getResult());
            }

            // Switches to the progress screen; further results arrive as broadcasts to
            // UpdateStateReceiver.
            setState(DOWNLOADING);
        }
    }

}
