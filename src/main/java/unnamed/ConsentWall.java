package unnamed;

import android.content.Context;
import android.webkit.WebView;

import io.bidmachine.iab.mraid.MraidWebViewClient;

/** The web view that shows the consent form; its client passes the form's messages on. */
public final class ConsentWall {
    public final ConsentFormController controller;
    public final WebView webView;
    public boolean htmlLoaded;

    public ConsentWall(Context context, ConsentFormController controller) {
        this.controller = controller;
        this.webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MraidWebViewClient(this));
    }
}
