package com.melravo.pras.sdk.views;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.melravo.pras.sdk.R;
import com.melravo.pras.webview.CloseClickListener;
import com.melravo.pras.webview.RedirectWebViewClient;

/**
 * Shows an outside page (a payment provider's) in its own web view. It ends with RESULT_OK and the
 * URL once the page goes to the return prefix, or with no data when the user closes it.
 */
public class RedirectionWebViewActivity extends Activity {
    public static final String EXTRA_URL = "com.melravo.pras.sdk.REDIRECTION_URL";
    public static final String EXTRA_URI_SCHEME = "com.melravo.pras.sdk.REDIRECTION_URI_SCHEME";
    /** The name under which the page reaches RedirectionJSInterface. */
    public static final String JS_INTERFACE_NAME = "PrasRedirection";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redirection_webview_activity);

        RedirectionJSInterface jsInterface = new RedirectionJSInterface(getIntent().getStringExtra(EXTRA_URI_SCHEME));
        WebView webView = findViewById(R.id.redirection_web_view_browser);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(jsInterface, JS_INTERFACE_NAME);
        webView.setWebViewClient(new RedirectWebViewClient(this, jsInterface.getReturnUrlPrefix()));
        findViewById(R.id.redirection_web_view_close_button).setOnClickListener(new CloseClickListener(this));

        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
