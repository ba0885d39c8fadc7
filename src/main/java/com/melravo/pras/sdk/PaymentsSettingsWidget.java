/*
 * Hosts a web-view payments settings screen as an activity and reports its outcome to one static
 * response handler. launch() uses the static instance and launching flags to block a second start,
 * stores the handler and starts the intent. onCreate picks the layout, theme and orientation from
 * SdkConfig and then records the instance. The container fragment reports through the listener
 * callbacks: onResult keeps the result Bundle and finishes, and onDestroy delivers either that
 * result or RESULT_ERROR, then clears the static flags so a later launch can run. StagesApi and
 * SdkConfig state is saved and restored across activity recreation.
 */
package com.melravo.pras.sdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.melravo.pras.navigation.WebViewNavigationHelper;
import com.melravo.pras.navigation.NavigationListener;
import com.melravo.pras.utils.OrientationMapper;
import com.melravo.pras.utils.PrasLogger;
import com.melravo.pras.utils.TabletDetector;
import com.melravo.pras.webview.BrowserListener;
import com.melravo.pras.sdk.update.network.ResponseCode;
import com.melravo.pras.sdk.network.SdkConfig;
import com.melravo.pras.sdk.network.StagesApi;
import com.melravo.pras.sdk.network.models.results.BillingResult;
import com.melravo.pras.sdk.views.BaseWebViewContainer;
import com.safedk.android.utils.Logger;

public class PaymentsSettingsWidget extends AppCompatActivity implements BrowserListener, NavigationListener {

    /**
     * Set at the end of onCreate and cleared in onDestroy. While it is non-null, launch() does
     * nothing.
     */
    public static PaymentsSettingsWidget instance;
    /**
     * True from launch() until onDestroy or a failed start. It covers the gap before onCreate sets
     * instance, so two quick launches start only one activity.
     */
    public static boolean launching;
    /**
     * Static so it survives recreation of the activity. onDestroy nulls it after it receives a
     * final result, so it gets at most one response from onDestroy.
     */
    public static PrasSDK.ResponseHandler responseHandler;

    /**
     * Result handed over by onResult. It is delivered only if the activity is finishing when it is
     * destroyed.
     */
    public Bundle pendingResult;
    private WebViewNavigationHelper navigationHelper;

    public static void launch(Intent intent, Context context, PrasSDK.ResponseHandler responseHandler) {
        // A call made while a widget is alive or starting is dropped without a response, and its
        // handler is neither stored nor called.
        if (instance == null && !launching) {
            launching = true;
            PaymentsSettingsWidget.responseHandler = responseHandler;
            try {
                safedkStartActivity(context, intent);
            } catch (ActivityNotFoundException e) {
                // Clearing the flag lets a later launch try again. The handler gets RESULT_ERROR
                // right away, because no onDestroy will follow.
                launching = false;
                PrasLogger.log("Error: " + e.getMessage());
                if (responseHandler != null) {
                    Bundle resultMessage = new BillingResult(ResponseCode.RESULT_ERROR).toBundle();
                    responseHandler.onResponse(resultMessage);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate, which recreates any saved fragments, so this shared
        // state is back in place first.
        if (savedInstanceState != null) {
            StagesApi.restore(savedInstanceState);
            SdkConfig.restore(savedInstanceState);
        }

        super.onCreate(savedInstanceState);

        // A touch outside would finish the widget without a result, which onDestroy reports as
        // RESULT_ERROR.
        setFinishOnTouchOutside(false);

        if (SdkConfig.isFullScreen()) {
            setContentView(R.layout.activity_next_gen_payments_settings_widget);
        } else {
            // The dialog theme is applied before setContentView so the layout is inflated with it.
            setTheme(R.style.PrasDialogTheme);
            setContentView(R.layout.activity_new_payments_settings_widget);
        }


        // Tablets always follow the sensor. Phones lock to the configured side, and any other
        // value, including null, leaves rotation free.
        if (TabletDetector.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            String lockOrientation = SdkConfig.getLockOrientation();
            if ("portrait".equals(lockOrientation)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else if ("landscape".equals(lockOrientation)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
        // Set last, so instance is non-null only once setup has finished.
        instance = this;
    }

    @Override
    public final void onBackPressed() {
        // The container fragment gets the back press first. Without the fragment, the activity's
        // default back handling runs.
        BaseWebViewContainer fragment = (BaseWebViewContainer) getSupportFragmentManager()
                .findFragmentById(R.id.purchaseSettingsWebViewContainerFragment);
        if (fragment != null) {
            fragment.backButtonHandler();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Both are written into the same outState that onCreate later restores from.
        StagesApi.save(outState);
        SdkConfig.save(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDestroy() {
        // A finishing activity that got a result from onResult delivers it once. A finishing
        // activity without one falls through to the error branch.
        if (isFinishing() && pendingResult != null && responseHandler != null) {
            responseHandler.onResponse(pendingResult);
            responseHandler = null;
        } else if (!isChangingConfigurations()) {
            // Any other destroy reports RESULT_ERROR, except one for a configuration change (a
            // rotation): the handler stays for the recreated widget's result.
            Bundle resultMessage = new BillingResult(ResponseCode.RESULT_ERROR).toBundle();
            if (responseHandler != null) {
                responseHandler.onResponse(resultMessage);
                responseHandler = null;
            }
        }
        // Runs on every destroy, rotation included. The recreated activity sets instance again in
        // its onCreate.
        instance = null;
        launching = false;

        super.onDestroy();
    }

    @Override
    public final void setupWebView(WebView webView) {
        PrasLogger.log("PaymentsSettingsWidget setupWebView");
        // SdkConfig decides whether redirects use the internal browser. This activity is set as
        // the helper's navigation listener.
        navigationHelper = WebViewNavigationHelper.newInstance(
                this,
                webView,
                SdkConfig.useInternalBrowserForRedirects()
        );
        navigationHelper.setNavigationListener(this);
    }

    @Override
    public final void onResult(Bundle extras) {
        // Stored rather than sent here. onDestroy sends it after finish() completes.
        pendingResult = extras;
        finish();
    }

    @Override
    public final void onSaveState(Bundle extras) {
        // do nothing
    }

    @Override
    public final void setOrientation(String orientation) {
        // OrientationMapper turns the requested string into an ActivityInfo orientation constant.
        setRequestedOrientation(OrientationMapper.toActivityOrientation(orientation));
    }

    @Override
    public final void onAfterExternalBrowserClosed() {
        // Only handlers of the extended type hear browser events. A plain handler, or null, fails
        // the instanceof check and is skipped.
        if (responseHandler instanceof PrasSDK.ResponseHandlerEx) {
            ((PrasSDK.ResponseHandlerEx) responseHandler).onAfterExternalBrowserClosed();
        }
    }

    @Override
    public final void onBeforeExternalBrowserOpened(String purpose) {
        if (responseHandler instanceof PrasSDK.ResponseHandlerEx) {
            ((PrasSDK.ResponseHandlerEx) responseHandler).onBeforeExternalBrowserOpened(purpose);
        }
    }

    @Override
    public final void onBeforeUrlOpen(String url) {

        PrasLogger.log("PaymentsSettingsWidget onBeforeUrlOpen", url);

        // Each URL opened through the helper is reported with the fixed purpose "payment".
        if (responseHandler instanceof PrasSDK.ResponseHandlerEx) {
            ((PrasSDK.ResponseHandlerEx) responseHandler).onBeforeExternalBrowserOpened("payment");
        }
    }

    @Override
    public final void onUrlOpened(String url) {
        PrasLogger.log("PaymentsSettingsWidget onUrlOpened", url);

        BaseWebViewContainer fragment = (BaseWebViewContainer)getSupportFragmentManager().findFragmentById(R.id.purchaseSettingsWebViewContainerFragment);
        if(fragment != null) {
            // Tells the container whether the helper opened this URL in its internal browser.
            fragment.setPaypalWaiting(navigationHelper.openedInternalBrowser);
        }
    }

    @Override
    public final void onBrowserClosed() {
        PrasLogger.log("PaymentsSettingsWidget onBrowserClosed");

        if (responseHandler instanceof PrasSDK.ResponseHandlerEx) {
            ((PrasSDK.ResponseHandlerEx) responseHandler).onAfterExternalBrowserClosed();
        }
    }

    // Logs the call and starts the activity; a null intent is ignored
    public static void safedkStartActivity(Context context, Intent intent) {
        // A fixed marker is logged before the start attempt.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
