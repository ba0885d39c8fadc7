/*
 * Robolectric tests for three TaggedInvoker kinds. Kind 2 derives a URL's path text from the full
 * URL and its segment list. Kind 8 hands a layout to a controller once the layout is attached to a
 * window. Kind 16 sets a skippable flag before calling a callback. Each test builds the invoker
 * with its kind and arguments, calls invoke, and checks the returned value or the state left
 * behind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import com.moloco.sdk.internal.c;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaggedInvokerTest {
    @Test
    public void pathRunsFromAfterTheHostToTheQueryOrFragment() {
        assertEquals("/x/y", new TaggedInvoker(2, new ArrayList<>(Arrays.asList("x", "y")),
                new UrlInfo("https://a.io/x/y?q=1", new UrlProtocol("https"))).invoke());
        // A '#' ends the path the same way a query does, so "#top" is cut off.
        assertEquals("/p", new TaggedInvoker(2, new ArrayList<>(Collections.singletonList("p")),
                new UrlInfo("http://a.io/p#top", new UrlProtocol("http"))).invoke());
        // With no slash after the host, the result is empty even though a segment is listed.
        assertEquals("", new TaggedInvoker(2, new ArrayList<>(Collections.singletonList("p")),
                new UrlInfo("http://a.io", new UrlProtocol("http"))).invoke());
        // No path segments: no path, whatever the text holds.
        assertEquals("", new TaggedInvoker(2, new ArrayList<>(),
                new UrlInfo("http://a.io/p", new UrlProtocol("http"))).invoke());
    }

    @Test
    public void controllerWaitsForItsLayoutToBeAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout layout = new FrameLayout(activity);
        c controller = new c();
        // The layout is not in a window yet, so nothing is attached at this point.
        new TaggedInvoker(8, layout, controller).invoke();
        assertNull(controller.attachedTo);
        // Attaching the layout through setContentView completes the pending hand-off.
        activity.setContentView(layout);
        assertSame(layout, controller.attachedTo);

        c second = new c();
        // For a layout that is already attached, the hand-off happens during invoke itself.
        new TaggedInvoker(8, layout, second).invoke();
        assertSame(layout, second.attachedTo);
    }

    @Test
    public void countdownShowsTheSkipButtonBeforeTheCallback() {
        MutableValue skippable = new MutableValue(false);
        AtomicReference<Object> seen = new AtomicReference<>();
        // The callback reads the flag at the moment it is called.
        new TaggedInvoker(16, skippable, (kotlin.jvm.functions.Function0<Unit>) () -> {
            seen.set(skippable.getValue());
            return Unit.INSTANCE;
        }).invoke();
        // true shows the flag was set before the callback ran.
        assertEquals(true, seen.get());
    }
}
