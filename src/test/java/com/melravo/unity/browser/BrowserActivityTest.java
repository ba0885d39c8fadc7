/*
 * Checks under Robolectric the two ways a game activity shows the browser: as a separate
 * BrowserActivity started from an intent, or as a BrowserDialog laid over the game. Both entry
 * points return false until a browser proxy listener is set. Once it is set, they report
 * "activityStarted" to that listener, which the tests check after running the main looper. The
 * proxy listener, BrowserActivity.Instance and the dialog are static, so each test resets the
 * listener afterwards. The third test checks that a close listener can veto a click on the close
 * button and hears each close.
 */
package com.melravo.unity.browser;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.lorlatro.animalkingdomraid.CustomMainActivity;
import com.melravo.unity.browser.listeners.CloseBrowserListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The game's C# side opens the browser with its proxy, in the browser's own activity or over the game. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /**
     * Records listener callbacks in the order they arrive; assertions compare whole lists, so both
     * order and count matter.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * A fresh game activity for each test, already created, started and resumed by setup(), which
     * the browser is started from or attached to.
     */
    private final ActivityController<CustomMainActivity> game =
            Robolectric.buildActivity(CustomMainActivity.class).setup();

    @After
    public void clearProxy() {
        // The listener is static and outlives this test instance; without this reset, a later
        // test's first start or attach would succeed where it expects false.
        BrowserActivity.setBrowserProxyListener(null);
    }

    private static void idle() {
        // Runs every task queued on the main looper; tests call it before checking what the
        // listeners heard.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void opensInItsOwnActivityAndClosesIt() {
        // With no proxy listener set, the start is refused.
        assertFalse(BrowserActivity.startBrowserActivity(game.get()));
        BrowserActivity.setBrowserProxyListener(() -> heard.add("activityStarted"));
        assertTrue(BrowserActivity.startBrowserActivity(game.get()));
        idle();

        Intent started = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        // The intent carries the game's requested orientation under "orientation"; the default of
        // -2 makes a missing extra fail even when the game reports -1 (unspecified).
        assertEquals(game.get().getRequestedOrientation(), started.getIntExtra("orientation", -2));
        // Robolectric records the started intent but does not launch it, so the browser activity
        // is built from that intent here.
        ActivityController<BrowserActivity> browser = Robolectric.buildActivity(BrowserActivity.class, started).setup();
        // Exactly one "activityStarted" is heard for the start request and the activity's
        // creation.
        assertEquals(List.of("activityStarted"), heard);
        assertSame(browser.get(), BrowserActivity.Instance);

        // The dialog must be initialized before it is shown; closing it finishes the
        // BrowserActivity that hosts it.
        BrowserDialog dialog = BrowserActivity.getBrowserDialog();
        dialog.initializeBrowserDialog();
        dialog.showBrowser();
        dialog.closeBrowser();
        assertTrue(browser.get().isFinishing());
        browser.destroy();
        // Destroying the activity clears both static references, Instance and the dialog.
        assertNull(BrowserActivity.Instance);
        assertNull(BrowserActivity.getBrowserDialog());

        // the system recreates the browser in a new process, where no listener was set
        BrowserActivity.setBrowserProxyListener(null);
        // Creating the activity from the saved intent still sets Instance with no listener; only
        // the start and attach entry points require one.
        assertSame(Robolectric.buildActivity(BrowserActivity.class, started).setup().get(), BrowserActivity.Instance);
    }

    @Test
    public void overlaysTheGameUntilTheGameIsDestroyed() {
        // Attaching is refused in the same way while no proxy listener is set.
        assertFalse(BrowserActivity.attachToActivity(game.get()));
        BrowserActivity.setBrowserProxyListener(() -> heard.add("activityStarted"));
        assertTrue(BrowserActivity.attachToActivity(game.get()));
        idle();

        assertEquals(List.of("activityStarted"), heard);
        assertNotNull(BrowserActivity.getBrowserDialog());
        // The overlay's lifetime is tied to the game: destroying the game clears the static
        // dialog.
        game.destroy();
        assertNull(BrowserActivity.getBrowserDialog());
    }

    @Test
    public void theCloseListenerMayRefuseACloseAndHearsTheClose() {
        BrowserActivity.setBrowserProxyListener(() -> heard.add("activityStarted"));
        BrowserActivity.attachToActivity(game.get());
        idle();
        BrowserDialog dialog = BrowserActivity.getBrowserDialog();
        dialog.initializeBrowserDialog();
        // A one-element array lets the anonymous listener read a value that the test changes
        // between clicks.
        boolean[] allow = {false};
        dialog.setCloseBrowserListener(new CloseBrowserListener() {
            @Override
            public boolean onClosingBrowser() {
                heard.add("closing");
                return allow[0];
            }

            @Override
            public void onBrowserClosed() {
                heard.add("closed");
            }
        });
        dialog.showBrowser();
        ImageView close = dialog.findViewById(R.id.imageViewCloseBrowserDialog);

        // First click: onClosingBrowser returns false, so the dialog stays showing and
        // onBrowserClosed is not called.
        close.performClick();
        idle();
        assertTrue(dialog.isShowing());
        allow[0] = true;
        // Second click is allowed, so the dialog hides and the listener hears "closing" and then
        // "closed".
        close.performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("activityStarted", "closing", "closing", "closed"), heard);

        dialog.showBrowser();
        idle();
        // Calling closeBrowser directly skips onClosingBrowser, so only "closed" is added, and it
        // marks the dialog as close-requested.
        dialog.closeBrowser();
        idle();
        assertTrue(dialog.isCloseRequested());
        assertEquals(List.of("activityStarted", "closing", "closing", "closed", "closed"), heard);
    }
}
