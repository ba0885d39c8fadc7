package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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

    private static TabLayout twoTabs(int mode) {
        TabLayout tabs = new TabLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 2; i++) {
            View tab = new View(RuntimeEnvironment.getApplication());
            tabs.addTab(tab);
            tab.layout(i * 100, 0, i * 100 + 100, 40);
        }
        tabs.setTabIndicatorAnimationMode(mode);
        tabs.getSelectedTabIndicator().setBounds(0, 36, 100, 40);
        return tabs;
    }

    @Test
    public void elasticIndicatorLeadsWithTheEdgeItMovesToward() {
        TabLayout tabs = twoTabs(TabLayout.INDICATOR_ANIMATION_MODE_ELASTIC);
        tabs.setScrollPosition(0, 0.5f, false);
        assertEquals(new Rect(29, 36, 171, 40), tabs.getSelectedTabIndicator().getBounds());
    }

    @Test
    public void fadeIndicatorJumpsAtHalfwayAndFadesBackIn() {
        TabLayout tabs = twoTabs(TabLayout.INDICATOR_ANIMATION_MODE_FADE);
        Drawable indicator = tabs.getSelectedTabIndicator();
        tabs.setScrollPosition(0, 0.25f, false);
        assertEquals(new Rect(0, 36, 100, 40), indicator.getBounds());
        assertEquals(127, indicator.getAlpha());
        tabs.setScrollPosition(0, 0.75f, false);
        assertEquals(new Rect(100, 36, 200, 40), indicator.getBounds());
        assertEquals(127, indicator.getAlpha());
    }

    @Test
    public void transitionNamesAreRestoredPairwise() {
        View a = new View(RuntimeEnvironment.getApplication());
        View b = new View(RuntimeEnvironment.getApplication());
        new TransitionRunnable(1, new ArrayList<>(Arrays.asList(a)), new ArrayList<>(Arrays.asList("hero")),
                new ArrayList<>(Arrays.asList(b)), new ArrayList<>(Arrays.asList("detail"))).run();
        assertEquals("hero", a.getTransitionName());
        assertEquals("detail", b.getTransitionName());
    }
}
