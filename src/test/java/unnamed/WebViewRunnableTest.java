package unnamed;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Braze's web-view task: the WebView of an in-app message runs its scripts (AppLovin's kinds run from its banners). */
@RunWith(RobolectricTestRunner.class)
public class WebViewRunnableTest {

    @Test
    public void inAppMessageWebViewRunsScripts() {
        WebView inApp = new WebView(RuntimeEnvironment.getApplication());
        new WebViewRunnable(inApp, 0).run();
        assertTrue(inApp.getSettings().getJavaScriptEnabled());
    }
}
