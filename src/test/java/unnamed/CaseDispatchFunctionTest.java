/*
 * Runs CaseDispatchFunction with two selectors. With selector 7 it is a frame callback over an
 * InfiniteAnimationGroup: each invoke passes a frame time, the group's one entry moves its value
 * with the elapsed time, and the running flag drops once the end is reached. With selector 8 it
 * places a PlaceableItem through an OffsetModifierNode, checked in right-to-left layout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;




import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaseDispatchFunctionTest {

    @Test
    public void infiniteTransitionAdvancesOnFramesAndOffsetsMirrorInRtl() {
        InfiniteAnimationGroup group = new InfiniteAnimationGroup();
        ValueState value = new ValueState(0f);
        // The group's list is filled by hand, slot 0 with size 1, giving one animation from 0 to
        // 10 over a duration of 100.
        group.animations.content[0] = new InfiniteAnimationEntry(new InfiniteAnimationEntry.Animation(0f, 10f, 100L), value, group);
        group.animations.size = 1;
        CaseDispatchFunction frame = new CaseDispatchFunction(7, group, new Ref.FloatRef(), CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        // The first frame at 1,000 sets the start; 50 later the value is halfway at 5, and at
        // 1,200, past the duration of 100, it holds 10 and running turns false.
        frame.invoke(1_000L);
        frame.invoke(1_050L);
        assertEquals(5f, (Float) value.value, 0f);
        assertEquals(true, group.runningState.value);
        frame.invoke(1_200L);
        assertEquals(10f, (Float) value.value, 0f);
        assertEquals(false, group.runningState.value);

        // PlacementContext is static state, so the finally block puts back width 0 and Ltr for
        // later tests.
        PlacementContext.parentWidth = 100;
        PlacementContext.layoutDirection = androidx.compose.ui.unit.LayoutDirection.Rtl;
        try {
            PlaceableItem placeable = new PlaceableItem(20, 10);
            LayoutMeasureScope scope = new LayoutMeasureScope(2f, new LayoutMeasureScope.Owner(LayoutDirection.Ltr));
            // Worked: the offset (4, 2) is scaled by the scope's 2f to (8, 4). In Rtl with parent
            // width 100 and item width 20, x becomes 100 − 20 − 8 = 72 and y stays 4.
            new CaseDispatchFunction(8, new OffsetModifierNode(4f, 2f, true), placeable, scope).invoke(PlacementContext.INSTANCE);
            assertEquals(72, placeable.x);
            assertEquals(4, placeable.y);
        } finally {
            PlacementContext.parentWidth = 0;
            PlacementContext.layoutDirection = androidx.compose.ui.unit.LayoutDirection.Ltr;
        }
    }
}
