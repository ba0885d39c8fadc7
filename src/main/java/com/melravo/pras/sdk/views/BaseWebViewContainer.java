package com.melravo.pras.sdk.views;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melravo.pras.sdk.PrasSDK;
import com.melravo.pras.sdk.R;
import com.melravo.pras.sdk.network.models.results.BillingResult;
import com.melravo.pras.sdk.update.network.PPSResponse;
import com.melravo.pras.sdk.update.network.ResponseCode;
import com.melravo.pras.webview.BrowserListener;
import com.melravo.pras.webview.ContainerHolder;
import com.melravo.pras.webview.ImeWebView;
import com.melravo.pras.webview.JsBridge;
import com.melravo.pras.webview.WebViewTimeoutTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Timer;

/**
 * Hosts the widget's page in an ImeWebView and is the page's bridge (JsBridge) to the host activity,
 * the BrowserListener. The page calls the bridge from the web view's own thread, so whatever
 * touches views or the host is posted to the main thread.
 */
public class BaseWebViewContainer extends Fragment implements JsBridge {
    /** The name under which the page reaches this bridge. */
    public static final String JS_BRIDGE_NAME = "PrasAndroid";
    /** How long the page has to report loadingCompleted. */
    public static final long LOAD_TIMEOUT_MS = 30000;

    public ImeWebView mWebView;
    public boolean scrollWebViewKeyboardEnabled;
    public BrowserListener webViewActionsListener;
    public String widgetLoadUrl;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private View waitingView;
    private KeyboardLayoutListener keyboardLayoutListener;
    private Timer loadTimer;
    private boolean reloadedAfterTimeout;
    private boolean externalBrowserOpen;
    private boolean paypalWaiting;
    private Bundle savedResult;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BrowserListener) {
            webViewActionsListener = (BrowserListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.web_view_container, container, false);
        ScrollView scrollView = root.findViewById(R.id.web_view_container);

        mWebView = new ImeWebView(requireContext());
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.addJavascriptInterface(this, JS_BRIDGE_NAME);
        scrollView.addView(mWebView);

        waitingView = (View) root.findViewById(R.id.waiting_message).getParent();

        keyboardLayoutListener = new KeyboardLayoutListener(this, root);
        root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

        if (webViewActionsListener != null) {
            webViewActionsListener.setupWebView(mWebView);
        }
        load(requireActivity().getIntent().getStringExtra(PrasSDK.EXTRA_WIDGET_URL));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the browser that a link opened: the page is no longer covered.
        if (paypalWaiting) {
            paypalWaiting = false;
            waitingView.setVisibility(View.GONE);
        }
        // Back from the device's browser that openWebPage or a link opened.
        if (externalBrowserOpen) {
            externalBrowserOpen = false;
            if (webViewActionsListener != null) {
                webViewActionsListener.onAfterExternalBrowserClosed();
            }
        }
    }

    @Override
    public void onDestroyView() {
        cancelTimer();
        getView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        mWebView.destroy();
        mWebView = null;
        super.onDestroyView();
    }

    /**
     * Loads the page with the waiting view over it until the page reports itself loaded.
     */
    public void load(String url) {
        widgetLoadUrl = url;
        waitingView.setVisibility(View.VISIBLE);
        cancelTimer();
        loadTimer = new Timer();
        loadTimer.schedule(new WebViewTimeoutTask(this), LOAD_TIMEOUT_MS);
        mWebView.loadUrl(url);
    }

    /**
     * The page did not report itself loaded in time: it is loaded afresh once, and after a second
     * timeout the widget ends with an error.
     */
    public void onTimeout() {
        cancelTimer();
        if (!reloadedAfterTimeout) {
            reloadedAfterTimeout = true;
            mainHandler.post(new ReloadWebViewRunnable(new ContainerHolder(this)));
        } else if (webViewActionsListener != null) {
            webViewActionsListener.onResult(new BillingResult(ResponseCode.RESULT_ERROR).toBundle());
        }
    }

    /**
     * Back goes back in the page's history; on the first page it ends the widget with the result
     * that the page stored, or with none.
     */
    public void backButtonHandler() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (savedResult != null && webViewActionsListener != null) {
            webViewActionsListener.onResult(savedResult);
        } else {
            requireActivity().finish();
        }
    }

    /**
     * The payment goes on outside the widget: the waiting view covers the page meanwhile. The
     * redirection browser reports its close itself; the device's browser does not, so the return
     * is reported on resume, as for openWebPage.
     */
    public void setPaypalWaiting(boolean internalBrowser) {
        waitingView.setVisibility(View.VISIBLE);
        paypalWaiting = true;
        externalBrowserOpen |= !internalBrowser;
    }

    private void cancelTimer() {
        if (loadTimer != null) {
            loadTimer.cancel();
            loadTimer = null;
        }
    }

    /** The page's result JSON ({"responseCode": n, ...}) as the Bundle that the handler gets. */
    private static Bundle toResultBundle(String json) {
        try {
            return new BillingResult(new PPSResponse(new JSONObject(json))).toBundle();
        } catch (JSONException e) {
            return new BillingResult(ResponseCode.RESULT_ERROR).toBundle();
        }
    }

    @Override
    @JavascriptInterface
    public boolean isPackageInstalled(String json) {
        try {
            requireContext().getPackageManager().getPackageInfo(new JSONObject(json).getString("packageName"), 0);
            return true;
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens {"url": ..., "purpose": ...} in the device's browser.
     */
    @Override
    @JavascriptInterface
    public void openWebPage(String params) {
        try {
            JSONObject json = new JSONObject(params);
            String url = json.getString("url");
            String purpose = json.optString("purpose");
            mainHandler.post(() -> {
                if (webViewActionsListener != null) {
                    webViewActionsListener.onBeforeExternalBrowserOpened(purpose);
                }
                externalBrowserOpen = true;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            });
        } catch (JSONException e) {
            // A page without a url opens nothing.
        }
    }

    @Override
    @JavascriptInterface
    public String getInitData() {
        return requireActivity().getIntent().getStringExtra(PrasSDK.EXTRA_INIT_DATA);
    }

    @Override
    @JavascriptInterface
    public String getOrientation() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "landscape" : "portrait";
    }

    /**
     * {"orientation": "portrait" | "landscape" | other for the sensor}.
     */
    @Override
    @JavascriptInterface
    public void setOrientation(String json) {
        try {
            mainHandler.post(new OrientationRunnable(this, new JSONObject(json).getString("orientation")));
        } catch (JSONException e) {
            // Nothing to set.
        }
    }

    /**
     * Stores the page's result without ending the widget; Back delivers it.
     */
    @Override
    @JavascriptInterface
    public void setResult(String json) {
        Bundle result = toResultBundle(json);
        mainHandler.post(() -> {
            savedResult = result;
            if (webViewActionsListener != null) {
                webViewActionsListener.onSaveState(result);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void loadingCompleted() {
        cancelTimer();
        mainHandler.post(() -> {
            if (mWebView != null) {
                waitingView.setVisibility(View.GONE);
                mWebView.post(new MatchParentHeightRunnable(this, mWebView.getLayoutParams()));
            }
        });
    }

    /**
     * Ends the widget with the page's result.
     */
    @Override
    @JavascriptInterface
    public void onResult(String data) {
        Bundle result = toResultBundle(data);
        mainHandler.post(() -> {
            if (webViewActionsListener != null) {
                webViewActionsListener.onResult(result);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void clearTimer() {
        cancelTimer();
    }

    @Override
    @JavascriptInterface
    public void onBeforeExternalBrowserOpened(String purpose) {
        mainHandler.post(() -> {
            if (webViewActionsListener != null) {
                webViewActionsListener.onBeforeExternalBrowserOpened(purpose);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void onAfterExternalBrowserClosed() {
        mainHandler.post(() -> {
            if (webViewActionsListener != null) {
                webViewActionsListener.onAfterExternalBrowserClosed();
            }
        });
    }

    @Override
    @JavascriptInterface
    public void setDoneButtonKeyboardMode(boolean doneButtonKeyboardMode) {
        mainHandler.post(() -> {
            if (mWebView != null) {
                mWebView.setDoneButtonKeyboardMode(doneButtonKeyboardMode);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void setScrollKeyboard(boolean scrollKeyboard) {
        scrollWebViewKeyboardEnabled = scrollKeyboard;
    }
}
