/*
 * Drives the WebViewClient that MraidAdView and ConsentWall install on their web views by calling
 * its methods directly under Robolectric. Every listener callback is logged as a short string in
 * one events list, so each test can compare the exact order of callbacks. The first test follows
 * one inline ad through script serving, page finish, command URLs, a network error and a renderer
 * crash. The second maps a crash to a failure callback by the loaded and shown flags, and the
 * third runs the consent wall's client.
 */
package io.bidmachine.iab.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.bidmachine.iab.IabError;
import io.bidmachine.iab.bridge.JsBridge;
import io.bidmachine.iab.bridge.JsBridgeRegistry;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConsentFormController;
import unnamed.ConsentWall;

/** The web view calls the client as a creative's page loads and navigates. */
@RunWith(RobolectricTestRunner.class)
public class MraidWebViewClientTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    /**
     * Each callback appends one tag; onLoaded records the placementType property, so the test can
     * check that the type passed to the constructor reaches the loaded callback.
     */
    private final MraidAdViewListener listener = new MraidAdViewListener() {
        public void onLoaded(MraidAdView view, String content, Map<String, Object> properties, WebView webView) {
            events.add("loaded " + properties.get("placementType"));
        }

        public void onReady(MraidAdView view, WebView webView) {
            events.add("ready");
        }

        public void onOpenBrowser(MraidAdView view, String url) {
            events.add("open " + url);
        }

        public void onPlayVideo(MraidAdView view, String url) {
            events.add("video " + url);
        }

        public void onLoadFailed(MraidAdView view, IabError error) {
            events.add("loadFailed");
        }

        public void onShowFailed(MraidAdView view, IabError error) {
            events.add("showFailed");
        }

        public void onExpired(MraidAdView view, IabError error) {
            events.add("expired");
        }
    };

    /**
     * A renderer-gone detail whose didCrash returns true, shared by both crash tests.
     */
    public static final RenderProcessGoneDetail CRASH = new RenderProcessGoneDetail() {
        public boolean didCrash() {
            return true;
        }

        public int rendererPriorityAtExit() {
            return 0;
        }
    };

    @Test
    public void mraidAdServesScriptRunsCommandsAndReportsRendererLoss() throws Exception {
        MraidAdView adView = new MraidAdView(context, "inline", listener);
        WebView webView = adView.mainController.webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        adView.load("<p>ad</p>");
        // load wraps the creative so the page begins with a script tag for mraid.js, which the
        // client must then serve itself from shouldInterceptRequest.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.startsWith("<script src=\"mraid.js\">"));

        // The request differs in case and carries a query string, yet still gets the script, so
        // the match on the script name is not exact.
        WebResourceResponse script = client.shouldInterceptRequest(webView, MraidWebViewController.BASE_URL + "MRAID.js?v=1");
        assertEquals("text/javascript", script.getMimeType());
        InputStream in = script.getData();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        assertTrue(out.toString("UTF-8").contains("mraid.fireReadyEvent = function"));

        // onPageFinished runs twice but events holds a single loaded entry, so the load is
        // reported once per page, and the view state becomes DEFAULT.
        client.onPageFinished(webView, MraidWebViewController.BASE_URL);
        client.onPageFinished(webView, MraidWebViewController.BASE_URL);
        assertEquals(List.of("loaded inline"), events);
        assertEquals(MraidViewState.DEFAULT, adView.viewState);
        // The last script run must set the state and screen size first and end by firing the ready
        // event.
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("mraid.setState('default');mraid.setScreenSize(") && js.endsWith("mraid.fireReadyEvent();"));

        // Each command URL, a plain https click and a registered bridge scheme are consumed (true)
        // instead of navigating; open's url parameter is percent-decoded before it reaches
        // onOpenBrowser.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mraid://ready"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "mraid://open?url=https%3A%2F%2Fexample.com%2Fa"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "mraid://playVideo?url=v.mp4"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/click"));
        // The bmbridge scheme is handled only while a JsBridge of that name sits in the static
        // registry; it is cleared right after so the static list does not carry into other tests.
        JsBridgeRegistry.bridges.add(new JsBridge("bmbridge"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "bmbridge://playVideo?url=b.mp4"));
        JsBridgeRegistry.bridges.clear();
        // Error code -2 with the disconnected message sets the controller's internetDisconnected
        // flag.
        client.onReceivedError(webView, -2, "net::ERR_INTERNET_DISCONNECTED", "https://localhost/");
        assertTrue(adView.webViewController.internetDisconnected);
        // Idling the main looper runs the posted replies, so the last evaluated script is the
        // nativeCallComplete acknowledgement.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("mraid.nativeCallComplete();", shadowOf(webView).getLastEvaluatedJavascript());
        assertEquals(List.of("loaded inline", "ready", "open https://example.com/a", "video v.mp4", "open https://example.com/click", "video b.mp4"), events);

        // After a completed load with no show, a crash is claimed (true) and reported as expired
        // rather than as a load or show failure.
        assertTrue(client.onRenderProcessGone(webView, CRASH));
        assertEquals("expired", events.get(events.size() - 1));
    }

    @Test
    public void rendererLossBeforeLoadFailsTheLoadAndAfterShowFailsTheShow() {
        MraidAdView adView = new MraidAdView(context, "interstitial", listener);
        WebView webView = adView.mainController.webView;
        // Before the loaded flag is set, a crash reports loadFailed; the flags are then set
        // directly, with no real load, so the second crash reports showFailed.
        shadowOf(webView).getWebViewClient().onRenderProcessGone(webView, CRASH);
        adView.loaded.set(true);
        adView.shown.set(true);
        shadowOf(webView).getWebViewClient().onRenderProcessGone(webView, CRASH);
        assertEquals(List.of("loadFailed", "showFailed"), events);
    }

    @Test
    public void consentWallPassesConsentMessagesAndErrors() {
        // The controller's two lambdas log each action as action:args and each error by its code.
        ConsentWall wall = new ConsentWall(context, new ConsentFormController(
                (action, args) -> events.add(action + ":" + args), error -> events.add("error " + error.code)));
        WebViewClient client = shadowOf(wall.webView).getWebViewClient();
        client.onPageFinished(wall.webView, "https://consent.local/");
        assertTrue(wall.htmlLoaded);
        // consent URLs are consumed and their args parameter is decoded (%7B%7D arrives as {});
        // other URLs return false so the web view navigates itself.
        assertTrue(client.shouldOverrideUrlLoading(wall.webView, "consent://dismiss?args=%7B%7D"));
        assertFalse(client.shouldOverrideUrlLoading(wall.webView, "https://privacy.example/"));
        // The network error reaches the controller's error callback, which records code 2.
        client.onReceivedError(wall.webView, -2, "net::ERR_NAME_NOT_RESOLVED", "https://consent.local/");
        assertEquals(List.of("dismiss:{}", "error 2"), events);
    }
}
