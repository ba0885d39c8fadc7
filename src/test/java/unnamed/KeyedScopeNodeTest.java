/*
 * Checks scope lookup and change propagation for keyed scope nodes on a two-node tree. The child
 * asks for a key it does not provide and gets the parent's scope. A reader on the child that read
 * the color key is notified once after the parent scope is reset twice. The notification is
 * checked after the compose view runs its end-of-apply step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyedScopeNodeTest {

    @Test
    public void keysAreFoundUpTheTreeAndAChangeReachesTheReadersBelowAtTheEndOfApply() throws Exception {
        TypedHolder color = new TypedHolder((Function0<?>) () -> "none");
        TypedHolder size = new TypedHolder((Function0<?>) () -> 0);
        TreeNode parent = new TreeNode(null);
        TreeNode child = new TreeNode(parent);
        parent.addChild(child);
        KeyedScopeNode parentScope = new KeyedScopeNode(parent, new KeyedScope(color, "blue"));
        parent.setFirstScope(parentScope);
        // The parent's only scope is both its first and its last.
        parent.lastScope = parentScope;
        KeyedScopeNode childScope = new KeyedScopeNode(child, new KeyedScope(size, 12));
        child.setFirstScope(childScope);
        // The child provides only size, so color is resolved by walking up to the parent's scope.
        assertSame(parentScope.getScope(), childScope.findByKey(color));

        // The compose view class is internal to Compose: javac reads it only by reflection.
        View view = (View) Class.forName("androidx.compose.ui.platform.AndroidComposeView")
                .getConstructor(Context.class, CoroutineContext.class)
                .newInstance(RuntimeEnvironment.getApplication(), EmptyCoroutineContext.INSTANCE);
        List<Object> updated = new ArrayList<>();
        // The reader is tied to the compose view through its host and node; its callback appends
        // the reader to updated.
        ObserverEntry reader = new ObserverEntry(new ArrayList<>(), updated::add, new ObserverEntry.Host(new ObserverEntry.Node(view)));
        reader.readKeys.add(color);
        childScope.getObservers().add(reader);
        // Two resets before the apply step still notify the reader only once.
        parentScope.reset();
        parentScope.reset();
        view.getClass().getMethod("onEndApplyChanges").invoke(view);

        assertEquals(List.of(reader), updated);
    }
}
