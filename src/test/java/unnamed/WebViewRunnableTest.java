package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad SDKs' web-view tasks: set up for an in-app message, cleared for AppLovin, else destroyed. */
@RunWith(RobolectricTestRunner.class)
public class WebViewRunnableTest {

    @Test
    public void eachKindHandsTheWebViewToItsHelper() {
        WebView inApp = new WebView(RuntimeEnvironment.getApplication());
        new WebViewRunnable(inApp, 0).run();
        assertTrue(inApp.getSettings().getJavaScriptEnabled());
        assertFalse(shadowOf(inApp).wasDestroyCalled());

        WebView ad = new WebView(RuntimeEnvironment.getApplication());
        new WebViewRunnable(ad, 1).run();
        assertEquals("about:blank", shadowOf(ad).getLastLoadedUrl());

        WebView done = new WebView(RuntimeEnvironment.getApplication());
        new WebViewRunnable(done, 2).run();
        assertTrue(shadowOf(done).wasDestroyCalled());
    }
}
