package io.bidmachine.iab.mraid;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An MRAID ad: a web view that serves mraid.js to the creative through MraidWebViewClient and tells
 * its listener what the creative does.
 */
public class MraidAdView extends FrameLayout {
    public static int sharedState;
    public final MraidAdViewListener listener;
    public final MraidController mainController;
    public MraidController twoPartController;
    public final MraidWebViewController webViewController;
    public volatile MraidViewState viewState = MraidViewState.LOADING;
    public final String placementType;
    public final List<String> supportedFeatures = Arrays.asList("inlineVideo", "sms", "tel");
    public final Rect screenMetrics = new Rect();
    public final AtomicBoolean pageLoaded = new AtomicBoolean();
    public final AtomicBoolean readyEventFired = new AtomicBoolean();
    public final AtomicBoolean loaded = new AtomicBoolean();
    public final AtomicBoolean shown = new AtomicBoolean();

    public MraidAdView(Context context, String placementType, MraidAdViewListener listener) {
        super(context);
        this.placementType = placementType;
        this.listener = listener;
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        mainController = new MraidController(webView);
        webViewController = new MraidWebViewController(webView, new MraidAdFormCallback(this, 0));
        webView.setWebViewClient(new MraidWebViewClient(webViewController, MraidWebViewClient.KIND_MRAID));
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The HTML ad form's view: placementType as its label; a callback that is an MraidAdViewListener hears it. */
    public MraidAdView(Context context, int adId, String placementType, String baseUrl, Object closeStyle,
            long timeoutMs, Object countdownStyle, Object callback) {
        this(context, placementType, callback instanceof MraidAdViewListener ? (MraidAdViewListener) callback : null);
    }

    public void f(String html) {
        load(html);
    }

    public WebView getWebView() {
        return mainController.webView;
    }

    /** Runs a command in the creative; the callback receives what it gives back. */
    public void process(String command, io.bidmachine.util.Callback callback) {
        mainController.webView.evaluateJavascript(command, callback::execute);
    }

    public void load(String html) {
        webViewController.loadHtml(html);
    }

    /** Leaving LOADING marks the ad loaded. The change reaches the creative with the next script. */
    public void setViewState(MraidViewState state) {
        viewState = state;
        if (state != MraidViewState.LOADING) {
            loaded.set(true);
        }
        mainController.setViewState(state);
    }

    public void updateLayout() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenMetrics.set(0, 0, metrics.widthPixels, metrics.heightPixels);
        mainController.setScreenMetrics(screenMetrics);
    }
}
