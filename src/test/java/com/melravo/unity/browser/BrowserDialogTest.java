/*
 * Exercises the BrowserDialog API over a game activity: bounds and dim, navigation and its
 * listener, script results, messages from the page, the close button's look, file choosing and
 * cookie clearing. Before each test, a local HTTP server starts on a free port. It answers .png
 * paths with a blank 6×6 image, paths containing "missing" with status 404 and all other paths
 * with a small HTML page. The dialog is then attached to a fresh game and initialized. The
 * EngineWebView shadow makes page loads actually fetch from that server and runs scripts in Rhino.
 * Tests reach that shadow through engine().
 */
package com.melravo.unity.browser;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorlatro.animalkingdomraid.CustomMainActivity;
import com.melravo.unity.browser.clients.JavaScriptEventInterface;
import com.melravo.unity.browser.listeners.JavaScriptExecutionListener;
import com.melravo.unity.browser.listeners.JavaScriptListener;
import com.melravo.unity.browser.listeners.JsObjectFrameListenerWrapper;
import com.melravo.unity.browser.listeners.PageNavigationListener;
import com.melravo.unity.browser.models.Rectangle;
import com.melravo.unity.browser.models.Size;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

/** The game's C# side drives the browser over its activity through IBrowserDialog and its listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EngineWebView.class)
public class BrowserDialogTest {

    /**
     * Listener calls in arrival order; it is cleared after setup, so each test sees only its own
     * calls.
     */
    private final List<String> heard = new ArrayList<>();
    private HttpServer server;
    private String base;
    private CustomMainActivity game;
    private BrowserDialog dialog;
    private WebView web;

    @Before
    public void attachOverTheGame() throws IOException {
        // Port 0 lets the system pick a free port, which is read back into base; a backlog of 0
        // uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The 6-pixel image is served so the close-button test can tell it apart from the
            // 4-pixel file it loads first.
            byte[] body = path.endsWith(".png") ? png(6) : "<html><body>page</body></html>".getBytes();
            // A 404 still sends the HTML body; only the status makes EngineWebView report an HTTP
            // error.
            exchange.sendResponseHeaders(path.contains("missing") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();

        game = Robolectric.buildActivity(CustomMainActivity.class).setup().get();
        // Attaching needs the proxy listener; its "activityStarted" is then cleared from heard.
        BrowserActivity.setBrowserProxyListener(() -> heard.add("activityStarted"));
        BrowserActivity.attachToActivity(game);
        idle();
        heard.clear();
        dialog = BrowserActivity.getBrowserDialog();
        dialog.initializeBrowserDialog();
        // Tests act on the real WebView, and on its shadow through engine().
        web = dialog.findViewById(R.id.webViewBrowserDialog);
    }

    @After
    public void stop() {
        // stop(0) closes the server without waiting for open exchanges; the static proxy listener
        // is reset for the next test.
        server.stop(0);
        BrowserActivity.setBrowserProxyListener(null);
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static byte[] png(int side) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new ARGB image is fully transparent; only its width is checked later, so its pixels do
        // not matter.
        ImageIO.write(new BufferedImage(side, side, BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }

    private EngineWebView engine() {
        // Returns the EngineWebView shadow that Robolectric attached to this WebView through the
        // @Config shadows list.
        return Shadow.extract(web);
    }

    @Test
    public void boundsAndDimPlaceTheBrowserAndMinusOneFillsTheParent() {
        // The rectangle's x and y become the left and top margins, and a width of -1 becomes
        // MATCH_PARENT; the height of 300 is kept as given.
        dialog.setBounds(new Rectangle(10, 20, -1, 300));
        dialog.setDim(0.5f);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) web.getLayoutParams();
        assertEquals(List.of(10, 20, ViewGroup.LayoutParams.MATCH_PARENT, 300),
                List.of(params.leftMargin, params.topMargin, params.width, params.height));
        View root = dialog.findViewById(R.id.relativeLayoutRootBrowserDialog);
        // A dim of 0.5 gives black at alpha 127 (0.5 × 255 = 127.5, truncated).
        assertEquals(Color.argb(127, 0, 0, 0), ((ColorDrawable) root.getBackground()).getColor());
        dialog.showBrowser();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void navigationReachesTheListenerWhichMayRefuseIt() {
        dialog.setPageNavigationListener(new PageNavigationListener() {
            @Override
            public boolean onPageNavigationStarted(String url) {
                heard.add("started " + url);
                // Refusing any URL that contains "elsewhere" makes the client hand it to another
                // app, which is checked below.
                return !url.contains("elsewhere");
            }

            @Override
            public void onPageNavigationSuccess(String url) {
                heard.add("success " + url);
            }

            @Override
            public void onPageNavigationFailed(String url, int errorCode, String description) {
                heard.add("failed " + url + " " + errorCode);
            }
        });
        dialog.setInitialUrl(base + "/start");
        idle();
        dialog.openUrl(base + "/missing");
        // Once openUrl has run, a later setInitialUrl loads nothing, and the listener hears
        // nothing for it.
        dialog.setInitialUrl(base + "/ignored");
        idle();

        // Each load reports started, then success or failed; the 404 arrives as failed with the
        // HTTP status as its error code.
        assertEquals(List.of("started " + base + "/start", "success " + base + "/start",
                "started " + base + "/missing", "failed " + base + "/missing 404"), heard);
        assertEquals(base + "/missing", dialog.getUrl());
        // A page load also injects a javascript: URL that forwards each window message's data, as
        // JSON, to the frameListener interface; the shadow keeps it instead of running it.
        assertTrue(engine().lastPageScript.contains("frameListener.receiveMessage(JSON.stringify(event.data))"));

        WebViewClient client = engine().getWebViewClient();
        // Returning false lets the WebView load an allowed URL itself.
        assertFalse(client.shouldOverrideUrlLoading(web, EngineWebView.request(base + "/next")));
        // A refused URL is overridden and sent out in an intent whose data is that URI.
        assertTrue(client.shouldOverrideUrlLoading(web, EngineWebView.request("https://elsewhere.example/")));
        Intent outside = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("https://elsewhere.example/"), outside.getData());

        dialog.loadHtml("<p>hi</p>");
        // The markup reaches loadDataWithBaseURL unchanged.
        assertEquals("<p>hi</p>", engine().getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void scriptsAnswerExecutedOrTheirError() throws InterruptedException {
        // Timed polls make the test fail instead of hanging if a callback never arrives.
        BlockingQueue<String> outcomes = new LinkedBlockingQueue<>();
        JavaScriptExecutionListener listener = new JavaScriptExecutionListener() {
            @Override
            public void onExecuted() {
                outcomes.add("executed");
            }

            @Override
            public void onError(String error) {
                outcomes.add(error);
            }
        };
        dialog.executeJavaScript("var total = 1 + 2", listener);
        // Rhino throws for the undefined function; the error reaches onError as text that begins
        // with a quote, because EngineWebView JSON-quotes string results.
        dialog.executeJavaScript("missingFunction()", listener);
        // Both evaluations are posted to the main looper and run here in call order, so their
        // outcomes queue in that order.
        idle();

        assertEquals("executed", outcomes.poll(5, TimeUnit.SECONDS));
        assertTrue(outcomes.poll(5, TimeUnit.SECONDS).startsWith("\"JS Error: ReferenceError"));
    }

    @Test
    public void pageMessagesReachTheirListeners() {
        dialog.setJsObjectFrameListener(json -> heard.add("frame " + json));
        // The event interface is registered on the page under the name passed here, "gameEvents".
        dialog.setJavaScriptEventListener(data -> heard.add("event " + data), "gameEvents");
        dialog.setJavaScriptListener(new JavaScriptListener() {
            @Override
            public void onJavaScriptLogReceived(String message, String sourceId, int lineNumber) {
                heard.add("log " + message + " " + lineNumber);
            }

            @Override
            public void onJavaScriptAlert(String url, String message) {
                heard.add("alert " + message);
            }

            @Override
            public void onJavaScriptConfirm(String url, String message) {
                heard.add("confirm " + message);
            }

            @Override
            public void onJavaScriptBeforeUnload(String url, String message) {
                heard.add("unload " + message);
            }

            @Override
            public void onJavaScriptPrompt(String url, String message, String defaultValue) {
                heard.add("prompt " + message + " " + defaultValue);
            }
        });
        Object native_ = new Object();
        // A plain object is registered under its own name and is later found there unchanged.
        dialog.addJavaScriptInterface(native_, "native");

        ((JsObjectFrameListenerWrapper) engine().getJavascriptInterface("frameListener")).receiveMessage("{\"score\":3}");
        ((JavaScriptEventInterface) engine().getJavascriptInterface("gameEvents")).postMessage("level-up");
        WebChromeClient chrome = engine().getWebChromeClient();
        // A console message reaches onJavaScriptLogReceived with its text and line number.
        chrome.onConsoleMessage(new ConsoleMessage("hello", base, 7, ConsoleMessage.MessageLevel.LOG));
        // No JsResult is passed, so each of these calls must reach the listener without using one.
        chrome.onJsAlert(web, base, "a", null);
        chrome.onJsConfirm(web, base, "c", null);
        chrome.onJsBeforeUnload(web, base, "u", null);
        chrome.onJsPrompt(web, base, "name?", "anon", null);

        // Every channel reached its listener once, in the order the calls were made.
        assertEquals(List.of("frame {\"score\":3}", "event level-up", "log hello 7", "alert a", "confirm c",
                "unload u", "prompt name? anon"), heard);
        assertSame(native_, engine().getJavascriptInterface("native"));
    }

    @Test
    public void closeButtonLooksAsSet() throws Exception {
        ImageView close = dialog.findViewById(R.id.imageViewCloseBrowserDialog);
        dialog.showBrowser();
        // The size set while the button is showing survives hide and show: afterwards the button
        // is 60×70 and visible.
        dialog.setCloseButtonSize(new Size(60, 70));
        dialog.hideCloseButton();
        assertEquals(View.GONE, close.getVisibility());
        dialog.showCloseButton();
        assertEquals(List.of(60, 70, View.VISIBLE),
                List.of(close.getLayoutParams().width, close.getLayoutParams().height, close.getVisibility()));

        dialog.setCloseButtonDrawable(android.R.drawable.ic_delete);
        // The shadow of the drawable shows that it was created from that resource id.
        assertEquals(android.R.drawable.ic_delete, shadowOf(close.getDrawable()).getCreatedFromResId());

        // A 4×4 PNG in the game's cache directory is decoded from its path into a BitmapDrawable.
        File file = new File(game.getCacheDir(), "close.png");
        Files.write(file.toPath(), png(4));
        dialog.setCloseButtonImageFromLocalStorage(file.getPath());
        assertEquals(4, ((BitmapDrawable) close.getDrawable()).getBitmap().getWidth());

        // The image from the URL arrives later, so the loop polls up to 100 times at 50 ms (about
        // 5 s), running the main looper each time until the 6-pixel image replaces the 4-pixel
        // one.
        dialog.setCloseButtonImageFromUrl(base + "/close.png");
        for (int i = 0; i < 100 && ((BitmapDrawable) close.getDrawable()).getBitmap().getWidth() != 6; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(6, ((BitmapDrawable) close.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aPageChoosesFilesThroughTheInvisibleActivity() {
        List<Uri[]> chosen = new ArrayList<>();
        // Only createIntent matters to the picker launch checked below; the other methods return
        // fixed values.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }

            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[] {"image/*"};
            }

            public boolean isCaptureEnabled() {
                return false;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }
        };
        Uri photo = Uri.parse("content://media/photo/1");
        // The same flow runs once with RESULT_OK and once with RESULT_CANCELED, both delivering
        // into the chosen list.
        for (int result : new int[] {Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            // Returning true claims the request; the page's callback, chosen::add, receives the
            // result later.
            assertTrue(engine().getWebChromeClient().onShowFileChooser(web, chosen::add, params));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ActivityController<InvisibleFileChooserActivity> chooser =
                    Robolectric.buildActivity(InvisibleFileChooserActivity.class, started).setup();
            ShadowActivity shadow = shadowOf(chooser.get());
            Intent picker = shadow.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

            // Both rounds return the same data intent, so only the result code differs.
            shadow.receiveResult(picker, result, new Intent().setData(photo));
            idle();
            assertTrue(chooser.get().isFinishing());
        }
        // OK delivers the picked URI as a one-element array; CANCELED delivers null rather than an
        // empty array.
        assertArrayEquals(new Uri[] {photo}, chosen.get(0));
        assertNull(chosen.get(1));
    }

    @Test
    public void cookiesOfAPageAreBlankedOrAllRemoved() {
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie(base, "a=1");
        cookies.setCookie(base, "b=2");
        // clearCookies does not delete the URL's cookies; it sets each one to an empty value, so
        // the names remain as "a=; b=".
        AndroidCookieManager.clearCookies(game, base);
        assertEquals("a=; b=", cookies.getCookie(base));
        AndroidCookieManager.clearAllCookies(game);
        // clearAllCookies removes them entirely, so getCookie returns null.
        assertNull(cookies.getCookie(base));
    }
}
