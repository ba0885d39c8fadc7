package io.bidmachine.iab.mraid;

import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import io.bidmachine.util.MainThread;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs the creative's page: loads it, carries out its mraid:// commands and its link clicks. */
public final class MraidWebViewController {
    /** Relative to this, the page's "mraid.js" is a request that the client answers locally. */
    public static final String BASE_URL = "https://localhost/";

    public final WebView webView;
    public final AdFormCallbackBase callback;
    public final AtomicBoolean pageLoaded = new AtomicBoolean();
    public final JsBridgeHandler jsBridgeHandler;
    public volatile boolean internetDisconnected;

    public MraidWebViewController(WebView webView, AdFormCallbackBase callback) {
        this.webView = webView;
        this.callback = callback;
        this.jsBridgeHandler = new JsBridgeHandler(this);
    }

    public void loadHtml(String html) {
        String page = html.contains("mraid.js") ? html : "<script src=\"mraid.js\"></script>" + html;
        webView.loadDataWithBaseURL(BASE_URL, page, "text/html", "UTF-8", null);
    }

    public void handleCommand(String command, HashMap params) {
        switch (command) {
            case "open":
                MainThread.postCallback(params.get("url"), new MraidStringCallback(callback, 0));
                break;
            case "playVideo":
                MainThread.postCallback(params.get("url"), new MraidStringCallback(callback, 1));
                break;
            case "ready":
                callback.notifyReady();
                break;
            default:
                Log.w("MraidWebViewController", "Unsupported command: " + command);
        }
    }

    /** A link that the creative follows is a click: it opens in the browser. */
    public void handleUrl(String url) {
        MainThread.postCallback(url, new MraidStringCallback(callback, 0));
    }

    /** Scripts run once the page has loaded; until then they wait in the bridge's queue. */
    public void evaluateJs(String script) {
        jsBridgeHandler.post(script);
    }

    public void release() {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
