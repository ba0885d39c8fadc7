/*
 * Builds BannerHolder objects around a plain View and asks BannerContainerFactory for their
 * container. Selector 1 on the same holder returns one FrameLayout both times, so the container is
 * cached rather than rebuilt. The container starts invisible, fills the width and becomes the
 * banner's parent. Its background takes the settings colour unless the holder is given its own
 * colour.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerContainerFactoryTest {

    @Test
    public void containerIsMadeOnceHiddenAroundTheBannerWithTheSettingsColour() {
        Context context = RuntimeEnvironment.getApplication();
        View banner = new View(context);
        // The third argument is the banner's own colour; null means the settings colour applies.
        BannerHolder owner = new BannerHolder(context, new BannerHolder.Settings(new BannerHolder.Colors(Color.BLUE)), null, banner);

        FrameLayout container = (FrameLayout) new BannerContainerFactory(owner, 1).invoke();
        assertSame(container, new BannerContainerFactory(owner, 1).invoke());
        assertEquals(View.INVISIBLE, container.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().width);
        assertSame(container, banner.getParent());
        assertEquals(Color.BLUE, ((ColorDrawable) container.getBackground()).getColor());

        // The banner's own colour wins over the settings.
        BannerHolder coloured = new BannerHolder(context, new BannerHolder.Settings(new BannerHolder.Colors(Color.BLUE)), Color.RED, new View(context));
        // Selector 0 also yields a container here, and the holder's red beats the settings' blue.
        assertEquals(Color.RED, ((ColorDrawable) ((FrameLayout) new BannerContainerFactory(coloured, 0).invoke()).getBackground()).getColor());
    }
}
