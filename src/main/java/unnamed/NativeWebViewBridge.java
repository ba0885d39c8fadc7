package unnamed;

import android.webkit.WebView;

import io.bidmachine.iab.mraid.MraidWebViewClient;

/** The native bridge's web view; its client drops the bridge when the renderer is gone. */
public final class NativeWebViewBridge extends WebViewBridge {
    public static final int CLIENT_KIND = 3;

    public NativeWebViewBridge(WebView webView) {
        super(webView);
        webView.setWebViewClient(new MraidWebViewClient(this, CLIENT_KIND));
    }
}
