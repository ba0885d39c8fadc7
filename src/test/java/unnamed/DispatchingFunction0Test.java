/*
 * Each test builds one state object and runs DispatchingFunction0 on it with an opcode that picks
 * the work. Opcode 3 finds word boundaries in a layout, 9 decodes an image and 14 creates a
 * database helper. Opcode 24 groups entries, 25 resumes a frame awaiter and 17 runs a node's
 * placement. The result of invoke is cast to the type that the opcode returns, and side effects
 * are then checked on the objects the test still holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.StaticLayout;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchingFunction0Test {

    @Test
    public void wordBoundariesFollowTheLayoutText() {
        String text = "hello big world";
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), new LocaleTextPaint(Locale.ENGLISH), 500).build();
        // The expected start and end cover the whole text, from 0 to its length.
        WordBoundaries boundaries = (WordBoundaries) new DispatchingFunction0(new WordSegmentState(layout, () -> text), 3).invoke();

        assertEquals(0, boundaries.start);
        assertEquals(text.length(), boundaries.end);
        // Offset 6 is where "big" starts, so it is a boundary; offset 7 falls inside "big", so it
        // is not.
        assertTrue(boundaries.iterator.isBoundary(6));
        assertFalse(boundaries.iterator.isBoundary(7));
    }

    @Test
    public void imageIsSampledDownToFitTheTarget() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 20 PNG is decoded for a 10 by 10 target, and the expected width of 10 means the
        // image was reduced by a factor of four.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        BitmapDecodeTask.ImageSource source = new BitmapDecodeTask.ImageSource() {
            @Override
            public Object openSource() {
                return okio.Okio.source(new java.io.ByteArrayInputStream(png.toByteArray()));
            }

            @Override
            public Object metadata() {
                return null;
            }
        };
        BitmapDecodeTask.Options options = new BitmapDecodeTask.Options(context, new TargetSize(10, 10), 2,
                Bitmap.Config.ARGB_8888, true, false, true);

        DecodedDrawable decoded = (DecodedDrawable) new DispatchingFunction0(new BitmapDecodeTask(source, options), 9).invoke();

        assertTrue(decoded.isSampled);
        assertEquals(10, ((BitmapDrawable) decoded.drawable).getBitmap().getWidth());
    }

    @Test
    public void databaseHelperGoesToTheNoBackupFolderWithWriteAheadLogging() {
        Context context = RuntimeEnvironment.getApplication();
        int[] created = {0};
        // Version 1 with a callback that counts onCreate, so the first open of the new database
        // must call it once.
        DatabaseOpenHelper.Callback callback = new DatabaseOpenHelper.Callback(1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                created[0]++;
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // The asserts below expect these flags to place the file in the no-backup directory and to
        // turn on write-ahead logging.
        DatabaseOpenHelper helper = (DatabaseOpenHelper) new DispatchingFunction0(
                new DatabaseHelperConfig(context, "work.db", callback, true, false, true), 14).invoke();

        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(new java.io.File(context.getNoBackupFilesDir(), "work.db").getAbsolutePath(), db.getPath());
        assertTrue(db.isWriteAheadLoggingEnabled());
        assertEquals(1, created[0]);
        // The helper keeps the opened database in ref.database, and that must be the instance
        // getWritableDatabase returned.
        assertSame(db, helper.ref.database);
    }

    @Test
    public void entriesAreGroupedByKeyAndData() {
        // Entries with the same key fall into different groups when one has null data and the
        // others have "x". Entry a sits alone under "a", and the two "x" entries sit under
        // JoinedKey("a", "x") in input order.
        KeyedDataEntry a = new KeyedDataEntry("a", null);
        KeyedDataEntry ax = new KeyedDataEntry("a", "x");
        KeyedDataEntry ax2 = new KeyedDataEntry("a", "x");
        Map<?, ?> groups = (Map<?, ?>) new DispatchingFunction0(new KeyedEntries(List.of(a, ax, ax2)), 24).invoke();

        assertEquals(2, groups.size());
        assertEquals(List.of(a), List.copyOf((java.util.Collection<?>) groups.get("a")));
        assertEquals(List.of(ax, ax2), List.copyOf((java.util.Collection<?>) groups.get(new JoinedKey("a", "x"))));
    }

    @Test
    public void frameAwaiterResumesUnlessTheRecomposerShutsDown() {
        FrameRecomposer recomposer = new FrameRecomposer();
        Object[] resumed = {null};
        // An always-active continuation that only stores the value it is resumed with.
        recomposer.frameAwaiter = new ResumableContinuation<Object>() {
            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed[0] = result;
            }
        };
        // Opcode 25 resumes the awaiter with Unit and then sets the field to null.
        new DispatchingFunction0(recomposer, 25).invoke();
        assertEquals(kotlin.Unit.INSTANCE, resumed[0]);
        assertEquals(null, recomposer.frameAwaiter);

        IllegalStateException cause = new IllegalStateException("closed");
        // Once the state is ShuttingDown, opcode 25 does not resume the awaiter. It throws a
        // CancellationException whose cause is the stored close cause.
        recomposer.closeCause = cause;
        recomposer.state.setValue(ComposerState.ShuttingDown);
        try {
            new DispatchingFunction0(recomposer, 25).invoke();
            fail();
        } catch (CancellationException e) {
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void placementRunsTheBlockWithTheNodeWidthAndMarksUnplacedChildren() {
        PlacedNode first = new PlacedNode(() -> null);
        PlacedNode second = new PlacedNode(() -> null);
        PlacedNode[] node = {null};
        int[] seenWidth = {0};
        // The block records the width it sees in PlacementContext and places only the first child,
        // giving it the next place order and marking it placed in this pass.
        class Block extends LambdaBase<Object> implements Function1<Object, Object> {
            Block() {
                super(1);
            }

            @Override
            public Object invoke(Object scope) {
                seenWidth[0] = PlacementContext.parentWidth;
                first.placeOrder = node[0].nextPlaceOrder++;
                first.placeDelegate.isPlacedThisPass = true;
                return kotlin.Unit.INSTANCE;
            }
        }
        // The supplier runs only when called, after node[0] is assigned, so it can refer to the
        // node; 300 is the width the block must see.
        node[0] = new PlacedNode(() -> new PlacedNode.PlacementRequest(300, new PlacementOwner(node[0]), new Block()));
        node[0].addChild(first);
        node[0].addChild(second);
        // second starts with place order 1 but the block never places it, so it must end up not
        // placed.
        second.placeOrder = 1;

        new DispatchingFunction0(node[0], 17).invoke();

        assertEquals(300, seenWidth[0]);
        // The static width is back to 0 after the block, so opcode 17 resets it once placement
        // ends.
        assertEquals(0, PlacementContext.parentWidth);
        assertEquals(0, first.placeOrder);
        // The first child's pass flag is cleared after placement, and the node is left with a
        // relayout request.
        assertFalse(first.placeDelegate.isPlacedThisPass);
        assertFalse(second.isPlaced);
        assertTrue(node[0].relayoutRequested);
    }
}
