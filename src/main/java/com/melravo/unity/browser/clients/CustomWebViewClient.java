/*
 * Reports a WebView's page loads to a PageNavigationListener and relays window message events from
 * page scripts to a frame listener. The constructor exposes a wrapper object to scripts as
 * "frameListener", and each page start injects a script that sends message data to it as JSON.
 * onPageStarted records the URL, re-arms a one-shot success flag and may stop the navigation.
 * onPageFinished reports success once at full progress, and the error callbacks report main-frame
 * failures and disarm the flag when they concern the current URL. shouldOverrideUrlLoading sends
 * URLs the listener rejects to an external ACTION_VIEW activity.
 */
package com.melravo.unity.browser.clients;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melravo.unity.browser.internal.StopNavigationListener;
import com.melravo.unity.browser.listeners.JsObjectFrameListener;
import com.melravo.unity.browser.listeners.JsObjectFrameListenerWrapper;
import com.melravo.unity.browser.listeners.PageNavigationListener;

public class CustomWebViewClient extends WebViewClient {
    private static final String TAG = "CustomWebViewClient";
    /**
     * The same name is used in addJavascriptInterface and in the injected script, so the two must
     * stay equal.
     */
    private static final String FrameListener = "frameListener";

    private final StopNavigationListener stopNavigationListener;
    /**
     * Set on each page start and cleared once success is reported or the loading URL fails at full
     * progress, so each start yields at most one success report.
     */
    private boolean shouldNotifyPageListener = true;
    private PageNavigationListener pageNavigationListener;
    private JsObjectFrameListenerWrapper jsObjectFrameListenerWrapper;
    /**
     * URL of the latest onPageStarted, which the error callbacks compare with the failing URL.
     */
    private String urlLoading;
    
    public CustomWebViewClient(StopNavigationListener stopNavigationListener, WebView webView) {
        this.stopNavigationListener = stopNavigationListener;

        jsObjectFrameListenerWrapper = new JsObjectFrameListenerWrapper();
        // The wrapper is registered once here, and later listener changes go into the wrapper, so
        // the interface never has to be added again.
        webView.addJavascriptInterface(jsObjectFrameListenerWrapper, FrameListener);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        Log.i(TAG, "onPageFinished, url: " + url);

        // Finish events that arrive below 100 progress are skipped and leave the flag set, so a
        // later finish at 100 can still report success.
        if (pageNavigationListener != null && shouldNotifyPageListener && (webView.getProgress() == 100)) {
            shouldNotifyPageListener = false;
            pageNavigationListener.onPageNavigationSuccess(url);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        Log.i(TAG, "onPageStarted, url: " + url);
        shouldNotifyPageListener = true;
        urlLoading = url;

        if (pageNavigationListener != null) {
            // Returning false from the started callback cancels this load through the
            // StopNavigationListener.
            if (!pageNavigationListener.onPageNavigationStarted(url)) {
                stopNavigationListener.stopNavigation();
            }
        }

        // Injected on every page start because each new document needs its own handler;
        // JSON.stringify turns any posted value into a string, so postMessage({a:1}) reaches Java
        // as "{\"a\":1}".
        webView.loadUrl("javascript:(function() {" +
                "function receiveMessage(event) {\n" +
                    FrameListener + ".receiveMessage(JSON.stringify(event.data));\n" +
                "}" +
                "" +
                "window.addEventListener(\"message\", receiveMessage, false);" +
        "})()");
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Log.w(TAG, "onReceivedError, url: " + failingUrl + ", errorCode: " + errorCode + ", description: " + description);
        if (pageNavigationListener != null) {
            pageNavigationListener.onPageNavigationFailed(failingUrl, errorCode, description);
            // The failure is always reported, but success is suppressed only when progress is 100
            // and the failing URL matches urlLoading, ignoring case.
            if(webView.getProgress() == 100  && urlLoading.equalsIgnoreCase(failingUrl))
                shouldNotifyPageListener = false;
        }
    }

    /**
     * On API 23 and above WebView calls this overload, which filters to main-frame failures so
     * subresource errors are not reported.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        Log.w(TAG, "onReceivedError, url: " + request.getUrl() + ", errorCode: " + error.getErrorCode() + ", description: " + error.getDescription());

        if (request.isForMainFrame() && pageNavigationListener != null) {
            pageNavigationListener.onPageNavigationFailed(request.getUrl().toString(), error.getErrorCode(), error.getDescription().toString());
            if(webView.getProgress() == 100  && urlLoading.equalsIgnoreCase(request.getUrl().toString()))
                shouldNotifyPageListener = false;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        Log.w(TAG, "onReceivedHttpError, url: " + request.getUrl() + ", statusCode: " + errorResponse.getStatusCode() + " reason: " + errorResponse.getReasonPhrase());

        // Only main-frame HTTP errors are reported, so a page returning 404 gives
        // onPageNavigationFailed(url, 404, reasonPhrase).
        if (request.isForMainFrame() && pageNavigationListener != null) {
            pageNavigationListener.onPageNavigationFailed(request.getUrl().toString(), errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
            if(webView.getProgress() == 100  && urlLoading.equalsIgnoreCase(request.getUrl().toString()))
                shouldNotifyPageListener = false;
        }
    }

    public void setJsObjectFrameListener(JsObjectFrameListener jsObjectFrameListener) {
        jsObjectFrameListenerWrapper.setListener(jsObjectFrameListener);
    }

    public void setPageNavigationListener(PageNavigationListener pageNavigationListener) {
        this.pageNavigationListener = pageNavigationListener;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Log.i(TAG, "shouldOverrideUrlLoading, url: " + webResourceRequest.getUrl());
        // The same started callback acts as a veto, and a URL it rejects is handed to whichever
        // app handles ACTION_VIEW.
        if (pageNavigationListener != null && webResourceRequest.getUrl() != null && !pageNavigationListener.onPageNavigationStarted(webResourceRequest.getUrl().toString())) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(webResourceRequest.getUrl());
            try {
                webView.getContext().startActivity(intent);
            } catch (ActivityNotFoundException | AndroidRuntimeException e) {
                Log.w(TAG, "Unable to open url: " + webResourceRequest.getUrl(), e);
            }
            // Returning true stops the WebView from loading the URL even when no app could open
            // it.
            return true;
        }

        // Returning false lets the WebView load the URL itself.
        return false;
    }
}
