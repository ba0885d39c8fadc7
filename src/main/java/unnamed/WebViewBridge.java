package unnamed;

import android.webkit.WebView;

/** A bridge to the page of one web view, which it holds weakly. */
public abstract class WebViewBridge {
    public WebViewReference webViewReference;

    protected WebViewBridge(WebView webView) {
        this.webViewReference = new WebViewReference(webView);
    }

    public WebView getWebView() {
        return webViewReference.get();
    }
}
