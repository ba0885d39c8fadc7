/*
 * Robolectric tests that open the payments settings widget through PrasSDK as the game would, then
 * play the page's side by calling the bridge methods of the widget's BaseWebViewContainer fragment
 * directly. Each test builds a game activity, lets PrasSDK start the widget, and builds the widget
 * from the intent that was started. The shared handler appends every response bundle and
 * external-browser event to two lists that the assertions read. Bridge calls post their work to
 * the main looper, so tests idle it before checking results, and a fresh page server runs around
 * each test.
 */
package com.melravo.pras.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.melravo.pras.sdk.network.models.results.BillingResult;
import com.melravo.pras.sdk.views.BaseWebViewContainer;
import com.melravo.pras.sdk.views.RedirectionWebViewActivity;
import com.melravo.pras.server.PaymentsPageServer;
import com.melravo.pras.webview.WebViewTimeoutTask;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The game opens the payments settings widget through PrasSDK, as its C# side would, and the page is
 * played as the web view would run it, against the local stand-in of the payments server.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsSettingsWidgetTest {
    /**
     * Started before each test; its requests list records every path fetched from it, in order.
     */
    private PaymentsPageServer server;
    private final List<Bundle> responses = new ArrayList<>();
    private final List<String> browserEvents = new ArrayList<>();
    /**
     * Records what the widget reports, so assertions can check both the result bundles and the
     * order of browser events, such as "before payment" then "after".
     */
    private final PrasSDK.ResponseHandlerEx handler = new PrasSDK.ResponseHandlerEx() {
        @Override
        public void onResponse(Bundle response) {
            responses.add(response);
        }

        @Override
        public void onBeforeExternalBrowserOpened(String purpose) {
            browserEvents.add("before " + purpose);
        }

        @Override
        public void onAfterExternalBrowserClosed() {
            browserEvents.add("after");
        }
    };
    /**
     * Set by each launch to the newest widget; stop() uses it to tear down a widget a test left
     * open.
     */
    private ActivityController<PaymentsSettingsWidget> controller;
    /**
     * Passed as the third setConfig argument on launch; a test sets it to false before launching
     * to get the device browser instead of RedirectionWebViewActivity.
     */
    private boolean internalBrowser = true;

    @Before
    public void startServer() throws Exception {
        server = new PaymentsPageServer().start();
    }

    @After
    public void stop() {
        // Destroys the widget only while the static instance is set, so a widget already destroyed
        // through closeAndGetResponseCode is not driven through its lifecycle again.
        if (PaymentsSettingsWidget.instance != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private PaymentsSettingsWidget launch(String lockOrientation) {
        return launch(true, lockOrientation);
    }

    /**
     * Goes through the public SDK call with key "key-1" and the server's URL, then takes the
     * intent the game started, since the shadow only records it, and builds the widget from it up
     * to the resumed state.
     */
    private PaymentsSettingsWidget launch(boolean fullScreen, String lockOrientation) {
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        PrasSDK.create("key-1", "test", server.baseUrl())
                .setConfig(fullScreen, lockOrientation, internalBrowser)
                .launchPaymentsSettings(game, handler);
        Intent started = shadowOf(game).getNextStartedActivity();
        controller = Robolectric.buildActivity(PaymentsSettingsWidget.class, started).setup();
        return controller.get();
    }

    private static BaseWebViewContainer page(PaymentsSettingsWidget widget) {
        return (BaseWebViewContainer) widget.getSupportFragmentManager()
                .findFragmentById(R.id.purchaseSettingsWebViewContainerFragment);
    }

    /**
     * The parent of the waiting message is the cover laid over the page while it is hidden; tests
     * read its visibility.
     */
    private static View cover(PaymentsSettingsWidget widget) {
        return (View) widget.findViewById(R.id.waiting_message).getParent();
    }

    /**
     * Plain HTTP fetch from the page server, used where the page's own script would make the
     * request.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Runs the tasks posted to the main looper, where the widget handles bridge calls.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Needs a finishing widget; it is destroyed before the single response is read, and the
     * response code is returned: 0 for a page result and -1 for the error cases below.
     */
    private int closeAndGetResponseCode(PaymentsSettingsWidget widget) {
        assertTrue(widget.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(1, responses.size());
        return responses.get(0).getInt(BillingResult.BUNDLE_RESPONSE_CODE);
    }

    @Test
    public void pageResultReachesTheGamesHandler() throws Exception {
        PaymentsSettingsWidget widget = launch("portrait");
        // A "portrait" lock asks for the sensor-driven portrait orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, widget.getRequestedOrientation());
        BaseWebViewContainer page = page(widget);
        String url = shadowOf(page.mWebView).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/widget/payments-settings", url);
        // The fragment itself is registered as the JavaScript interface under the bridge name.
        assertSame(page, shadowOf(page.mWebView).getJavascriptInterface(BaseWebViewContainer.JS_BRIDGE_NAME));

        // The page's part: it reads the init data, asks the server and hands its answer back.
        assertTrue(get(url).contains(BaseWebViewContainer.JS_BRIDGE_NAME));
        // The init data carries the key given to PrasSDK.create, so the settings request goes out
        // with apiKey=key-1.
        String apiKey = new JSONObject(page.getInitData()).getString("apiKey");
        JSONObject settings = new JSONObject(get(server.baseUrl() + "/api/payments-settings?apiKey=" + apiKey));
        assertEquals(false, settings.getBoolean("subscribed"));
        // Same order as the page: loading finished, then the result that closes the widget.
        page.loadingCompleted();
        page.onResult(settings.toString());
        idle();

        assertEquals(0, closeAndGetResponseCode(widget));
        // The server saw the page load and the settings call, and nothing else.
        assertEquals(List.of("GET /widget/payments-settings", "GET /api/payments-settings?apiKey=key-1"),
                server.requests);
    }

    @Test
    public void aRotatedWidgetKeepsTheHandlerForItsResult() {
        launch(null);
        // Recreating the activity, as a rotation does, must not deliver a result early; the new
        // widget still reports to the same handler.
        controller.recreate();
        assertTrue(responses.isEmpty());
        PaymentsSettingsWidget widget = controller.get();
        page(widget).onResult("{\"responseCode\": 0}");
        idle();
        assertEquals(0, closeAndGetResponseCode(widget));
    }

    @Test
    public void backOnTheFirstPageEndsWithTheStoredResult() {
        PaymentsSettingsWidget widget = launch(null);
        BaseWebViewContainer page = page(widget);
        // setResult only stores the result; the widget keeps running until back is pressed.
        page.setResult("{\"responseCode\": 0}");
        idle();
        widget.onBackPressed();
        assertEquals(0, closeAndGetResponseCode(widget));
    }

    @Test
    public void backWithoutResultOrUnreadableResultEndsWithError() {
        PaymentsSettingsWidget widget = launch(null);
        // With no stored result, back ends with -1.
        widget.onBackPressed();
        assertEquals(-1, closeAndGetResponseCode(widget));

        // The dialog-sized widget: its own theme and layout around the same page.
        responses.clear();
        // fullScreen false gives the dialog-sized widget; an onResult that is not JSON also ends
        // with -1.
        widget = launch(false, null);
        page(widget).onResult("not json");
        idle();
        assertEquals(-1, closeAndGetResponseCode(widget));
    }

    @Test
    public void loadTimeoutReloadsOnceThenEndsWithError() {
        PaymentsSettingsWidget widget = launch(null);
        BaseWebViewContainer page = page(widget);
        WebView webView = page.mWebView;

        // Runs the timeout task directly instead of waiting for its timer. The first timeout
        // clears cache and history and reloads the same page without reporting; the second closes
        // the widget with -1.
        new WebViewTimeoutTask(page).run();
        idle();
        assertTrue(shadowOf(webView).wasClearCacheCalled());
        assertTrue(shadowOf(webView).wasClearHistoryCalled());
        assertEquals(server.baseUrl() + "/widget/payments-settings", shadowOf(webView).getLastLoadedUrl());
        assertTrue(responses.isEmpty());

        new WebViewTimeoutTask(page).run();
        idle();
        assertEquals(-1, closeAndGetResponseCode(widget));
    }

    @Test
    public void pageSetsOrientationAndKeyboardAndLoadedPageFillsTheHeight() {
        PaymentsSettingsWidget widget = launch("portrait");
        BaseWebViewContainer page = page(widget);
        // The page's orientation request overrides the "portrait" lock given at launch.
        page.setOrientation("{\"orientation\": \"landscape\"}");
        page.setDoneButtonKeyboardMode(true);
        page.loadingCompleted();
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, widget.getRequestedOrientation());
        // -1 is MATCH_PARENT: once loading completes, the web view fills the height.
        assertEquals(-1, page.mWebView.getLayoutParams().height);
        EditorInfo keyboard = new EditorInfo();
        // Done-button mode swaps the action and keeps the flags: GO with NO_EXTRACT_UI becomes
        // DONE with NO_EXTRACT_UI.
        keyboard.imeOptions = EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        page.mWebView.onCreateInputConnection(keyboard);
        assertEquals(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI, keyboard.imeOptions);
    }

    @Test
    public void outsideLinkOpensTheRedirectionBrowserAndItsReturnReachesThePage() {
        PaymentsSettingsWidget widget = launch(null);
        WebView webView = page(widget).mWebView;
        String checkout = "https://pay.example/checkout";
        // True means the web view does not load the outside link itself; the handler hears "before
        // payment" first.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(checkout)));
        assertEquals(List.of("before payment"), browserEvents);

        // The widget starts the in-app browser for a result, and the test builds that browser from
        // the same intent.
        ShadowActivity.IntentForResult opened = shadowOf(widget).getNextStartedActivityForResult();
        assertEquals(RedirectionWebViewActivity.class.getName(), opened.intent.getComponent().getClassName());
        RedirectionWebViewActivity browser =
                Robolectric.buildActivity(RedirectionWebViewActivity.class, opened.intent).setup().get();
        WebView browserView = browser.findViewById(R.id.redirection_web_view_browser);
        assertEquals(checkout, shadowOf(browserView).getLastLoadedUrl());

        // A URL with the package name as scheme and host resultdatav1 is the return address:
        // loading it finishes the browser with RESULT_OK.
        String returnUrl = widget.getPackageName() + "://resultdatav1/paid";
        shadowOf(browserView).getWebViewClient().shouldOverrideUrlLoading(browserView, returnUrl);
        assertTrue(browser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());

        // The result arrives between pause and resume, as when the browser closes on a device; on
        // resume the cover goes and the return URL is passed to the page's onRedirectResult.
        controller.pause();
        shadowOf(widget).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(browser).getResultIntent());
        controller.resume();
        assertEquals(View.GONE, cover(widget).getVisibility());
        // Slashes may be escaped as \/ in the script string, so they are unescaped before the
        // check.
        String script = shadowOf(webView).getLastEvaluatedJavascript().replace("\\/", "/");
        assertTrue(script, script.contains("onRedirectResult(\"" + returnUrl + "\")"));
        assertEquals(List.of("before payment", "after"), browserEvents);
    }

    @Test
    public void deviceBrowserOpenedByALinkUncoversThePageAndReportsTheReturnWhateverTheLaterSetting() {
        internalBrowser = false;
        PaymentsSettingsWidget widget = launch(null);
        page(widget).loadingCompleted();
        idle();
        WebView webView = page(widget).mWebView;
        // The game's later setting leaves the browser of the widget that shows.
        PrasSDK.create("key-1", "test", server.baseUrl()).setConfig(true, null, true);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("https://pay.example/c")));
        // With internalBrowser false, the link goes to the device browser through ACTION_VIEW, and
        // the cover stays over the page while it is away.
        assertEquals(Intent.ACTION_VIEW, shadowOf(widget).getNextStartedActivity().getAction());
        assertEquals(View.VISIBLE, cover(widget).getVisibility());

        // A pause and resume is the return from that browser: the cover goes and "after" is
        // reported.
        controller.pause().resume();
        assertEquals(View.GONE, cover(widget).getVisibility());
        assertEquals(List.of("before payment", "after"), browserEvents);
    }

    @Test
    public void redirectionBrowserKeepsOtherPagesAndCloseEndsWithoutReturnUrl() {
        // The browser activity on its own, given a start URL and the URI scheme "game".
        Intent intent = new Intent().putExtra(RedirectionWebViewActivity.EXTRA_URL, "https://pay.example/a")
                .putExtra(RedirectionWebViewActivity.EXTRA_URI_SCHEME, "game");
        RedirectionWebViewActivity browser =
                Robolectric.buildActivity(RedirectionWebViewActivity.class, intent).setup().get();
        WebView browserView = browser.findViewById(R.id.redirection_web_view_browser);
        // A link without that scheme is loaded in the browser itself, which stays open.
        shadowOf(browserView).getWebViewClient().shouldOverrideUrlLoading(browserView, "https://pay.example/b");
        assertEquals("https://pay.example/b", shadowOf(browserView).getLastLoadedUrl());
        assertTrue(!browser.isFinishing());

        // Closing by the button finishes with RESULT_OK but no result intent, so no return URL
        // goes back.
        browser.findViewById(R.id.redirection_web_view_close_button).performClick();
        assertTrue(browser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
        assertEquals(null, shadowOf(browser).getResultIntent());
    }

    /**
     * Builds the WebResourceRequest that the widget's WebViewClient is handed for a link.
     */
    private static WebResourceRequest request(String url) {
        return com.melravo.unity.browser.EngineWebView.request(url, true);
    }
}
