/*
 * Runs one WebView action chosen by kind: kinds 0 and 1 hand the view to the static h and a.d
 * helpers, and any other kind destroys the view.
 */
package unnamed;

import android.webkit.WebView;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;

public final class WebViewRunnable implements Runnable {
    public final int kind;
    public final WebView webView;

    public WebViewRunnable(WebView webView, int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InAppMessageHtmlBaseView.h(this.webView);
                break;
            case 1:
                com.applovin.impl.adview.a.d(this.webView);
                break;
            default:
                this.webView.destroy();
                break;
        }
    }
}
