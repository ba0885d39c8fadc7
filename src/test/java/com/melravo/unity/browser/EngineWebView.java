/*
 * Replaces the WebView calls that Robolectric's ShadowWebView leaves inert. loadUrl records the
 * URL through the parent shadow, then posts a load to the main looper that calls the installed
 * WebViewClient with started, an error when there is one, and finished. getProgress reports 0
 * until that posted load has run and 100 after it. evaluateJavascript likewise posts a Rhino
 * evaluation and passes the result to the callback as a JSON-style string. The static request
 * helpers build the WebResourceRequest objects that client callbacks and tests pass in.
 */
package com.melravo.unity.browser;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Undefined;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * The WebView engine's part, which Robolectric lacks: it fetches a page that the run serves on this
 * machine and reports the load to the client as the engine does, and evaluates scripts with Rhino
 * (no page DOM). The clients' javascript: URLs are kept aside, as the engine runs them in the page.
 */
@Implements(WebView.class)
public class EngineWebView extends ShadowWebView {

    /**
     * The real WebView behind this shadow; it is passed as the view to every client callback.
     */
    @RealObject
    private WebView web;
    /**
     * 0 from each new loadUrl until its posted load ends, then 100; no value in between is ever
     * reported.
     */
    private int progress;
    /**
     * Public so tests can read the last script that a client injected.
     */
    public String lastPageScript;

    @Implementation
    protected void loadUrl(String url) {
        // Returning before super.loadUrl means a javascript: URL neither becomes the last loaded
        // URL nor starts a load.
        if (url.startsWith("javascript:")) {
            lastPageScript = url;
            return;
        }
        super.loadUrl(url);
        progress = 0;
        // Posting instead of loading at once means callbacks arrive only when the test runs the
        // main looper, after loadUrl has returned.
        new Handler(Looper.getMainLooper()).post(() -> load(url));
    }

    private void load(String url) {
        // The client is read when the load runs, so a client installed after loadUrl but before
        // the looper runs is the one called.
        WebViewClient client = getWebViewClient();
        client.onPageStarted(web, url, null);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // getResponseCode sends the request; the body is never read.
            int status = connection.getResponseCode();
            progress = 100;
            // A status of 400 or more goes to onReceivedHttpError as a main-frame GET; lower
            // statuses report nothing between started and finished.
            if (status >= 400) {
                client.onReceivedHttpError(web, request(url), new WebResourceResponse("text/html", "utf-8",
                        status, connection.getResponseMessage(), null, null));
            }
            connection.disconnect();
        } catch (IOException e) {
            progress = 100;
            // A connection failure maps to ERROR_CONNECT, with the exception text as the
            // description.
            client.onReceivedError(web, WebViewClient.ERROR_CONNECT, e.toString(), url);
        }
        // Reached after success and after both kinds of failure, so finished is always the last
        // callback of a load.
        client.onPageFinished(web, url);
    }

    @Implementation
    protected int getProgress() {
        return progress;
    }

    @Implementation
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        // Evaluations run on the main looper in posting order, so callbacks follow the order of
        // the calls.
        new Handler(Looper.getMainLooper()).post(() -> {
            Context cx = Context.enter();
            try {
                // Optimization level -1 selects Rhino's interpreted mode.
                cx.setOptimizationLevel(-1);
                // Each script gets fresh standard objects, so no variable survives between scripts
                // and there is no window or document.
                Object value = cx.evaluateString(cx.initStandardObjects(), script, "page", 1, null);
                if (callback != null) {
                    // A string comes back JSON-quoted and undefined comes back as "null"; any
                    // other value uses Rhino's string conversion. For example, "var total = 1 + 2"
                    // evaluates to undefined and yields "null".
                    callback.onReceiveValue(value instanceof CharSequence ? JSONObject.quote(value.toString())
                            : value instanceof Undefined ? "null" : Context.toString(value));
                }
            } finally {
                // exit pairs with enter even when evaluation throws, releasing the thread's Rhino
                // context.
                Context.exit();
            }
        });
    }

    static WebResourceRequest request(String url) {
        // The shorter form reports no user gesture.
        return request(url, false);
    }

    public static WebResourceRequest request(String url, boolean gesture) {
        // A fixed main-frame GET that is not a redirect and has no headers; only the URL and the
        // gesture flag vary.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return gesture;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }
}
