/*
 * Runs the Compose helper lambdas inside a real composition whose applier ignores every node
 * change. Selector 0 of SwitchLambda2 must call its content with the caller's composer inside an
 * invocation group. ComposeLambdaAdapter factories must materialize into clickable and
 * pointer-input modifiers. Its insert form must move a slot-table group into another writer after
 * running its fixups. Selector 1 of SwitchLambda2 returns a text's max intrinsic width. The seen
 * list gathers what each lambda observed, and each test reads it by position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;

import androidx.compose.runtime.AbstractApplier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotTable;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.tooling.CompositionGroup;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.android.LayoutIntrinsics;
import androidx.compose.ui.text.android.style.LetterSpacingSpanPx;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Compose pieces, run by a real composition: the invocation group, composed modifiers, text width. */
@RunWith(RobolectricTestRunner.class)
public class ComposePiecesTest {

    /**
     * JUnit builds a new test instance per test method, so each test starts with an empty list.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Every tree operation is a no-op, so the compositions record slot-table groups and modifiers
     * without building a node tree.
     */
    private final AbstractApplier<Object> applier = new AbstractApplier<Object>(new Object()) {
        @Override public void insertTopDown(int index, Object instance) { }
        @Override public void insertBottomUp(int index, Object instance) { }
        @Override public void remove(int index, int count) { }
        @Override public void move(int from, int to, int count) { }
        @Override protected void onClear() { }
    };

    /**
     * setContent composes the content right away on the calling thread, so callers can assert as
     * soon as it returns.
     */
    private Composition compose(Function2<Composer, Integer, Unit> content) {
        Composition composition = CompositionKt.Composition(applier, new Recomposer(EmptyCoroutineContext.INSTANCE));
        composition.setContent(content);
        return composition;
    }

    /**
     * Searches the group tree depth first by key. It compares with equals, so both plain keys and
     * object keys such as the invocation marker match.
     */
    private static boolean hasGroup(Iterable<CompositionGroup> groups, Object key) {
        for (CompositionGroup group : groups) {
            if (key.equals(group.getKey()) || hasGroup(group.getCompositionGroups(), key)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void invocationRunsTheContentInItsOwnGroup() {
        Composer[] outer = new Composer[1];
        Function2<Composer, Integer, Unit> inner = (composer, changed) -> {
            seen.add(composer);
            return Unit.INSTANCE;
        };
        Composition composition = compose((composer, changed) -> {
            outer[0] = composer;
            // Selector 0 must pass the outer composer straight to inner and wrap the call in the
            // invocation group that the assertions look for.
            new SwitchLambda2(0, inner, composer, null).invoke();
            return Unit.INSTANCE;
        });
        // Exactly one entry, and the same composer object, proves inner ran once with the composer
        // it was handed.
        assertEquals(List.of(outer[0]), seen);
        assertTrue(hasGroup(outer[0].getCompositionData().getCompositionGroups(), ComposerKt.getInvocation()));
        composition.dispose();
    }

    @Test
    public void composedFactoriesMaterializeToClickableAndPointerInput() {
        Function2<Object, Object, Object> gestures = (scope, continuation) -> Unit.INSTANCE;
        compose((composer, changed) -> {
            // This factory is built from a label and a no-op click callback. Once
            // materializeModifier runs it inside the composer, it must yield a Clickable element.
            seen.add(ComposedModifierKt.materializeModifier(composer, ComposedModifierKt.composed(Modifier.Companion, info -> Unit.INSTANCE, (kotlin.jvm.functions.Function3)
                new ComposeLambdaAdapter(0, "Open", null, (kotlin.jvm.functions.Function0<Unit>) () -> Unit.INSTANCE))));
            // This factory is built from a key, a flag and the gesture block. It must materialize
            // into a SuspendPointerInputElement.
            seen.add(ComposedModifierKt.materializeModifier(composer, ComposedModifierKt.composed(Modifier.Companion, info -> Unit.INSTANCE, (kotlin.jvm.functions.Function3)
                new ComposeLambdaAdapter("key", true, (Function2) gestures))));
            return Unit.INSTANCE;
        }).dispose();
        // Elements are matched by simple class name because the element classes are internal to
        // Compose.
        assertTrue(((Modifier) seen.get(0)).any(e -> e.getClass().getSimpleName().startsWith("Clickable")));
        assertTrue(((Modifier) seen.get(1)).any(e -> e.getClass().getSimpleName().equals("SuspendPointerInputElement")));
    }

    @Test
    public void insertMovesTheTablesGroupIntoTheWriterAfterItsFixups() {
        // Builds a one-group source table. A group can only be started between beginInsert and
        // endInsert, and the writer must be closed before the table can be anchored and read.
        SlotTable source = new SlotTable();
        SlotWriter sourceWriter = source.openWriter();
        sourceWriter.beginInsert();
        sourceWriter.startGroup(42, "moved");
        sourceWriter.endGroup();
        sourceWriter.endInsert();
        sourceWriter.close(true);
        // The single fixup records the writer it receives, so a size of one shows the fixups ran
        // exactly once.
        List<Object> fixups = new ArrayList<>(List.of((ThreeArgFunction) (target, writer, manager) -> seen.add(writer)));
        SlotTable destination = new SlotTable();
        SlotWriter writer = destination.openWriter();
        // RememberManager is an interface, so a dynamic proxy that answers null to every call
        // fills the argument.
        Object manager = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {RememberManager.class}, (p, m, a) -> null);
        // Selector 1 takes the source table, an anchor to its group at index 0, and the fixup
        // list. Afterwards the source must be empty and the destination must hold the group with
        // the object key moved.
        new ComposeLambdaAdapter(1, source, source.anchor(0), fixups).invoke(applier, writer, manager);
        writer.close(true);
        assertEquals(1, seen.size());
        assertEquals(0, source.getGroupsSize());
        assertTrue(hasGroup(destination.getCompositionGroups(), "moved"));
    }

    @Test
    public void maxIntrinsicWidthAddsHalfAPixelForLetterSpacing() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(20f);
        SpannableString spaced = new SpannableString("Hello");
        spaced.setSpan(new LetterSpacingSpanPx(2f), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Selector 1 returns the max intrinsic width for the text and paint. This plain run gives
        // the baseline.
        float plain = (Float) new SwitchLambda2(1, new LayoutIntrinsics("Hello", paint, 0), "Hello", paint).invoke();
        float withSpacing = (Float) new SwitchLambda2(1, new LayoutIntrinsics(spaced, paint, 0), spaced, paint).invoke();
        assertTrue(plain > 0f);
        // A letter-spacing span must add exactly half a pixel, for example 45.0 becomes 45.5. The
        // delta only absorbs float rounding.
        assertEquals(plain + 0.5f, withSpacing, 0.001f);
    }
}
