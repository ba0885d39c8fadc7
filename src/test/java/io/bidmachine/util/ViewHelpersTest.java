/*
 * Runs two view helpers under Robolectric. AutoFitTextView's layout pass splits its text into
 * StaticLayouts that fit its box, and MainThread.postCallback hands a value to a callback on the
 * main looper.
 */
package io.bidmachine.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.StaticLayout;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void autoFitTextViewFitsTextIntoItsBoxLineByLine() {
        AutoFitTextView view = new AutoFitTextView(context);
        view.setText("one two three four five six seven eight nine ten");
        // Calling layout with a 200 by 60 box is what fills layouts; the view is never attached to
        // a window.
        view.layout(0, 0, 200, 60);

        assertFalse(view.layouts.isEmpty());
        int height = 0;
        for (Object o : view.layouts) {
            StaticLayout layout = (StaticLayout) o;
            height += layout.getHeight();
            assertTrue(layout.getPaint().getTextSize() <= 60);
        }
        // The heights of all the layouts are summed, and one extra pixel is allowed per line, so
        // three lines may reach 63.
        assertTrue("height " + height, height <= 60 + view.layouts.size());
    }

    @Test
    public void mainThreadHandsResultsToCallbacks() {
        List<Object> got = new ArrayList<>();
        MainThread.postCallback("done", got::add);
        MainThread.postCallback("lost", null);
        // Posted callbacks run only once the paused main looper is idled; the null callback is
        // dropped without error, which leaves only "done".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("done"), got);
    }
}
