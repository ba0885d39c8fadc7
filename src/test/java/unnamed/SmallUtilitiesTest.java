/*
 * Covers four small utilities. They are the number-to-restriction-type mapping and the hash key
 * built from it, a reverse natural order comparator, a one-element immutable set, and the
 * translation a slide transition computes for its edge under both layout directions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The small utilities: TCF restriction types, orders, the one-element set and the slide edge. */
@RunWith(RobolectricTestRunner.class)
public class SmallUtilitiesTest {

    @Test
    public void restrictionTypesMapFromTheirNumbers() {
        assertEquals(RestrictionType.REQUIRE_LI, RestrictionTypeMapper.fromValue(2));
        // The hash key joins the purpose id and the restriction type number with a dash, so
        // purpose 7 with type 1 gives "7-1".
        assertEquals("7-1", new TcfPurposeRestriction(7, RestrictionTypeMapper.fromValue(1)).getHashKey());
        try {
            // Unmapped numbers fail. Throwable is caught because the test fixes only the message,
            // not the exception type.
            RestrictionTypeMapper.fromValue(3);
            fail();
        } catch (Throwable expected) {
            assertEquals("Invalid Value for RestrictionType: 3", expected.getMessage());
        }
    }

    @Test
    public void reverseOrderSortsLargestFirstAndReversesBack() {
        List<Integer> values = new ArrayList<>(Arrays.asList(3, 9, 1));
        values.sort(ReverseNaturalOrder.INSTANCE);
        assertEquals(List.of(9, 3, 1), values);
        // reversed() on the reverse order sorts ascending again.
        values.sort(ReverseNaturalOrder.INSTANCE.reversed());
        assertEquals(List.of(1, 3, 9), values);
    }

    @Test
    public void singletonSetHoldsOneElement() {
        SingletonSet set = new SingletonSet("a");
        assertEquals(Set.of("a"), set);
        assertTrue(set.contains("a"));
        assertEquals(List.of("a"), set.createAsList());
        assertEquals("[a]", set.toString());
        Iterator it = set.iterator();
        assertEquals("a", it.next());
        assertFalse(it.hasNext());
        try {
            // The set cannot be changed, so add throws.
            set.add("b");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void slideStartEdgeFollowsLayoutDirection() {
        boolean[] rtl = {false};
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication()) {
            @Override
            public int getLayoutDirection() {
                return rtl[0] ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
            }
        };
        parent.layout(0, 0, 200, 100);
        View view = new View(parent.getContext());
        SlideTransition slide = new SlideTransition();
        // For edge 1 in a 200-wide parent, the view moves by the parent width: -200 under LTR and
        // +200 under RTL.
        slide.mSlideEdge = 1;
        assertEquals(-200f, slide.calculateTranslation(view, parent), 0f);
        rtl[0] = true;
        assertEquals(200f, slide.calculateTranslation(view, parent), 0f);
        // Edge 2 also gives +200 under RTL.
        slide.mSlideEdge = 2;
        assertEquals(200f, slide.calculateTranslation(view, parent), 0f);
    }
}
