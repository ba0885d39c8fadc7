/*
 * Checks two helpers: how TabIndicatorTransformer moves and fades a tab indicator between two
 * tabs, and how TransitionRunnable restores transition names. moveIndicator sets up two 100-pixel
 * tabs side by side at x 0 to 100 and 100 to 200. It puts a 4-pixel-tall indicator under the first
 * tab, applies one transform step at the given fraction, and returns the indicator so its bounds
 * and alpha can be checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** View and transition helpers: the tab indicator's animations and the transition-name restore. */
@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {

    private static Drawable moveIndicator(int variant, float fraction) {
        View[] tabs = new View[2];
        for (int i = 0; i < 2; i++) {
            tabs[i] = new View(RuntimeEnvironment.getApplication());
            tabs[i].layout(i * 100, 0, i * 100 + 100, 40);
        }
        // Material components check their theme when created, so TabLayout is given a
        // MaterialComponents-themed context.
        TabLayout layout = new TabLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        Drawable indicator = new GradientDrawable();
        indicator.setBounds(0, 36, 100, 40);
        new TabIndicatorTransformer(variant).transformIndicator(layout, tabs[0], tabs[1], fraction, indicator);
        return indicator;
    }

    @Test
    public void elasticIndicatorLeadsWithTheEdgeItMovesToward() {
        // Halfway through the move, the right edge has travelled 71 of its 100 pixels and the left
        // edge only 29. The indicator stretches to 142 pixels, with the edge in the direction of
        // travel leading.
        assertEquals(new Rect(29, 36, 171, 40), moveIndicator(0, 0.5f).getBounds());
    }

    @Test
    public void fadeIndicatorJumpsAtHalfwayAndFadesBackIn() {
        Drawable indicator = moveIndicator(1, 0.25f);
        assertEquals(new Rect(0, 36, 100, 40), indicator.getBounds());
        // 127 is half of 255. A quarter of the way along, the indicator is still under the first
        // tab and half faded out.
        assertEquals(127, indicator.getAlpha());
        indicator = moveIndicator(1, 0.75f);
        // Past halfway it has jumped to the second tab. At three quarters it is half faded back
        // in, again at alpha 127.
        assertEquals(new Rect(100, 36, 200, 40), indicator.getBounds());
        assertEquals(127, indicator.getAlpha());
    }

    @Test
    public void transitionNamesAreRestoredPairwise() {
        View a = new View(RuntimeEnvironment.getApplication());
        View b = new View(RuntimeEnvironment.getApplication());
        // The views and names are passed as parallel lists. The view at each index gets the name
        // at the same index.
        new TransitionRunnable(1, new ArrayList<>(Arrays.asList(a)), new ArrayList<>(Arrays.asList("hero")),
                new ArrayList<>(Arrays.asList(b)), new ArrayList<>(Arrays.asList("detail"))).run();
        assertEquals("hero", a.getTransitionName());
        assertEquals("detail", b.getTransitionName());
    }
}
