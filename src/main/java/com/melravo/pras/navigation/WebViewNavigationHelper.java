/*
 * Routes the widget web view's navigation. newInstance builds the helper and installs it as the
 * view's client. shouldOverrideUrlLoading keeps same-server pages in place and hands any other
 * link to open. open starts the redirection browser when a launcher was registered, and otherwise
 * the device's browser. The redirection browser's result comes back through onRedirectionResult,
 * which passes any return URL to the page. The listener hears of each step.
 */
package com.melravo.pras.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.melravo.pras.sdk.views.RedirectionWebViewActivity;

import org.json.JSONObject;

import java.util.Objects;

/**
 * The widget web view's client: pages of the widget's own server load in place; any other page
 * opens in the redirection browser (or the device's browser), and the listener hears of it.
 */
public final class WebViewNavigationHelper extends WebViewClient {
    private static final String REDIRECT_KEY = "pras.redirection";

    private final Activity activity;
    private final WebView webView;
    private final boolean useInternalBrowser;
    private ActivityResultLauncher<Intent> redirectionLauncher;
    private NavigationListener navigationListener;
    /** Whether the last link opened in the redirection browser rather than the device's. */
    public boolean openedInternalBrowser;

    private WebViewNavigationHelper(Activity activity, WebView webView, boolean useInternalBrowser) {
        this.activity = activity;
        this.webView = webView;
        this.useInternalBrowser = useInternalBrowser;
        // Registering needs a ComponentActivity's result registry. With a plain Activity, or with
        // the internal browser turned off, the launcher stays null and every outside link goes to
        // the device's browser.
        if (useInternalBrowser && activity instanceof ComponentActivity) {
            redirectionLauncher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    REDIRECT_KEY, new ActivityResultContracts.StartActivityForResult(), this::onRedirectionResult);
        }
    }

    public static WebViewNavigationHelper newInstance(Activity activity, WebView webView, boolean useInternalBrowser) {
        WebViewNavigationHelper helper = new WebViewNavigationHelper(activity, webView, useInternalBrowser);
        // Setting the client here is what routes the view's navigation through this helper; the
        // private constructor alone does not.
        webView.setWebViewClient(helper);
        return helper;
    }

    public void setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri target = request.getUrl();
        String current = view.getUrl();
        // Authorities (host and port) are compared. A target on the same host and port as the
        // current page returns false and loads in place. A different host or port, or a view with
        // no current URL yet, opens outside and returns true, so the web view loads nothing.
        if (current != null && Objects.equals(Uri.parse(current).getAuthority(), target.getAuthority())) {
            return false;
        }
        open(target.toString());
        return true;
    }

    private void open(String url) {
        if (navigationListener != null) {
            navigationListener.onBeforeUrlOpen(url);
        }
        // This is set before launching, so it tells which browser this link went to. onUrlOpened
        // follows as soon as the launch is requested, not when the page has loaded.
        openedInternalBrowser = redirectionLauncher != null;
        if (openedInternalBrowser) {
            redirectionLauncher.launch(new Intent(activity, RedirectionWebViewActivity.class)
                    .putExtra(RedirectionWebViewActivity.EXTRA_URL, url)
                    .putExtra(RedirectionWebViewActivity.EXTRA_URI_SCHEME, activity.getPackageName()));
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        if (navigationListener != null) {
            navigationListener.onUrlOpened(url);
        }
    }

    /**
     * A return URL (the redirection browser's result data) goes to the page; a close brings none.
     */
    private void onRedirectionResult(ActivityResult result) {
        Intent data = result.getData();
        // JSONObject.quote turns the URL into an escaped, quoted JavaScript string. The page's
        // handler runs only if the page defines one.
        if (data != null && data.getData() != null) {
            webView.evaluateJavascript("window.onRedirectResult && window.onRedirectResult("
                    + JSONObject.quote(data.getDataString()) + ")", null);
        }
        if (navigationListener != null) {
            navigationListener.onBrowserClosed();
        }
    }
}
