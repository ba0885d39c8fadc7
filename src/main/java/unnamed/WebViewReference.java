package unnamed;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/** A web view held weakly. */
public final class WebViewReference extends WeakReference<WebView> {
    public WebViewReference(WebView webView) {
        super(webView);
    }
}
