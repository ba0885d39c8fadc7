/*
 * Builds a two-node tree of ActivityNode objects whose callbacks record every state each node
 * reports. The child finds its parent through the key lookup given to onScopeChanged. Sources
 * added to the child are also added to the parent, and updateState reports the merged state of the
 * current sources. The test walks through adding and removing sources and then losing the scope.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

/** Focus-event propagation: a node merges its sources' states and hands them to its parent. */
public class ActivityNodeTest {
    private final List<ActivityState> parentStates = new ArrayList<>();
    private final List<ActivityState> childStates = new ArrayList<>();
    /**
     * Each callback returns Unit.INSTANCE because it implements a Kotlin function type from Java.
     */
    private final ActivityNode parent = new ActivityNode(s -> { parentStates.add(s); return Unit.INSTANCE; });
    private final ActivityNode child = new ActivityNode(s -> { childStates.add(s); return Unit.INSTANCE; });

    @Test
    public void mergedStateReachesTheNodeAndItsParent() {
        // The lookup answers only the parent key, which links the child to parent.
        child.onScopeChanged(key -> key == ActivityKeys.parentKey ? parent : null);
        assertSame(parent, child.getParent());
        ActivityEntry started = new ActivityEntry(ActivityState.Started);
        ActivityEntry off = new ActivityEntry(ActivityState.Deactivated);
        child.addSources(Arrays.asList(off, started, new ActivityEntry(ActivityState.Deactivated)));
        // Sources added on the child are counted in the parent too, 3 here.
        assertEquals(3, parent.getSources().size());

        // With Started among two Deactivated entries both nodes report Started, so Started wins
        // the merge.
        child.updateState();
        assertEquals(Arrays.asList(ActivityState.Started), childStates);
        assertEquals(Arrays.asList(ActivityState.Started), parentStates);

        child.removeSource(started);
        child.updateState();
        // Without Started only Deactivated sources remain; once Inactive is added the merge gives
        // Inactive, so Inactive outranks Deactivated.
        assertEquals(ActivityState.Deactivated, childStates.get(1));
        child.addSource(new ActivityEntry(ActivityState.Inactive));
        child.updateState();
        assertEquals(ActivityState.Inactive, childStates.get(2));

        // Leaving the parent's scope takes the sources out of the parent.
        child.onScopeChanged(key -> null);
        assertTrue(parent.getSources().isEmpty());
        assertTrue(parent.getChildren().isEmpty());
        // The parent, now without sources or children, falls back to Inactive.
        parent.updateState();
        assertEquals(ActivityState.Inactive, parentStates.get(parentStates.size() - 1));
    }
}
