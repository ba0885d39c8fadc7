/*
 * Tests for ObjectHolder's roles, each picked by a constructor's kind argument. The Entry helper
 * writes refresh, dispose and update calls into a shared log, so the tests can check the order in
 * which the holder visits its entries. The last test links a dialog, a controller and the static
 * session, then checks that dismissing twice still restores everything once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.internal.measurement.zzfb;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlatro.animalkingdomraid.pras.R;
import com.usercentrics.sdk.ui.components.UCImageView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ObjectHolder's kinds: heap and tracked entries, UI callbacks, measurement glue and the consent dialog's dismissal. */
@RunWith(RobolectricTestRunner.class)
public class ObjectHolderTest {

    @Test
    public void heapGivesItsLargestAndStackPops() {
        ObjectHolder heap = new ObjectHolder(new ArrayList<Integer>(), 3);
        for (int n : new int[]{4, 9, 1, 7}) {
            heap.insertHeap(n);
        }
        // popMin is expected to return the largest remaining value: 9, then 7.
        assertEquals(9, heap.popMin());
        assertEquals(7, heap.popMin());
        ObjectHolder stack = new ObjectHolder(16);
        stack.push("a");
        stack.push("b");
        // Kind 16 behaves as a stack, so the last value pushed comes out first.
        assertEquals("b", stack.pop());
    }

    /**
     * Entry's state.active and scope drive how the holder treats it. Its update returns true only
     * for the entry named "a".
     */
    static final class Entry extends TrackedEntry {
        final List<String> log;
        final String name;

        Entry(List<String> log, String name, boolean active, boolean done) {
            this.log = log;
            this.name = name;
            state.active = active;
            scope = () -> done;
        }

        public void refresh() { log.add("refresh " + name); }
        public void dispose() { log.add("dispose " + name); }
        public boolean update(LinkedHashMap map, EntryKey key, ScopeState state, boolean hasNew) {
            log.add("update " + name);
            return name.equals("a");
        }
    }

    @Test
    public void trackedEntriesRefreshDisposeAndPrune() {
        List<String> log = new ArrayList<>();
        ObjectHolder holder = new ObjectHolder(15);
        // The holder's value is the entry list; items are filled directly and size is set by hand
        // to 3.
        ObjectList list = (ObjectList) holder.value;
        list.items[0] = new Entry(log, "a", true, false);
        list.items[1] = new Entry(log, "b", false, true);
        list.items[2] = new Entry(log, "c", true, true);
        list.size = 3;
        holder.releaseAll();
        // Active entries a and c are refreshed, and the inactive entry b is disposed, in list
        // order.
        assertEquals(List.of("refresh a", "dispose b", "refresh c"), log);
        assertTrue(holder.processEntries(new LinkedHashMap(), new EntryKey() { }, () -> false, false));
        // Only a and c are updated. The call returns true, and here only a's update returns true.
        assertEquals(List.of("update a", "update c"), log.subList(3, 5));
        holder.pruneCompleted(() -> false);
        // One of the three entries is left after pruning.
        assertEquals(1, list.size);
    }

    @Test
    public void appBarKeepsInsetsOnlyWhenFittingSystemWindows() {
        // Material components need a Material theme, so the activity context is wrapped in one.
        AppBarLayout bar = new AppBarLayout(new ContextThemeWrapper(Robolectric.buildActivity(Activity.class).get(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        bar.setStatusBarForegroundColor(Color.BLACK);
        ObjectHolder holder = new ObjectHolder(bar, 9);
        // The holder is the bar's own insets listener, as in Material.
        ViewCompat.setOnApplyWindowInsetsListener(bar, holder);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build();
        // The status-bar foreground is drawn only over a top inset that the bar kept.
        assertSame(insets, holder.onApplyWindowInsets(bar, insets));
        // Without fitsSystemWindows, the insets are returned unchanged and the bar skips drawing.
        assertTrue(bar.willNotDraw());
        bar.setFitsSystemWindows(true);
        holder.onApplyWindowInsets(bar, insets);
        // Once the bar fits system windows, it keeps the 24-pixel top inset and draws its
        // foreground.
        assertFalse(bar.willNotDraw());
    }

    @Test
    public void breadcrumbsAndListenersReachMeasurement() {
        zzfb measurement = new zzfb(false);
        List<String> events = new ArrayList<>();
        MeasurementListener listener = (origin, name, params, time) -> events.add(origin + "/" + name + "/" + params.getString("name"));
        ObjectHolder registrar = new ObjectHolder(measurement, 11);
        // Not connected yet: the listener is registered on the SDK's own thread.
        registrar.addEventListener(listener);
        // Adding the same listener twice registers it only once.
        registrar.addEventListener(listener);
        assertEquals(1, measurement.d.size());

        Bundle crumb = new Bundle();
        crumb.putString("name", "level_start");
        new ObjectHolder(new AnalyticsConnectorImpl(measurement), 12).logEvent("_ae", crumb);
        // The connector's event reaches the listener with origin clx, name _ae and the bundle's
        // "name" value.
        assertEquals(List.of("clx/_ae/level_start"), events);
    }

    @Test
    public void decoderBufferGoesBackToThePool() {
        // The pool is static and shared, so the test compares against the count taken before the
        // call instead of a fixed number.
        int before = SharedPools.bufferPool.buffers.size();
        new ObjectHolder(new ByteArrayInputStream(new byte[0])).releaseBuffer();
        assertEquals(before + 1, SharedPools.bufferPool.buffers.size());
    }

    @Test
    public void dismissRunsTheCallbackOnceCancelsTheLogoAndResetsTheSession() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The window's current red is expected to be replaced by the stored original green on
        // dismissal.
        activity.getWindow().setStatusBarColor(Color.RED);
        ConsentDialog dialog = new ConsentDialog(activity);
        FrameLayout container = new FrameLayout(activity);
        FirstLayerView layer = new FirstLayerView(activity);
        UCImageView logo = new UCImageView(activity);
        logo.setId(R.id.ucFirstLayerHeaderLogo);
        Job load = JobKt.Job(null);
        // The logo's field d holds the load job. The logo is found through its header id and its
        // job is cancelled on dismissal.
        logo.d = load;
        layer.addView(logo);
        container.addView(layer);
        dialog.layout = new DialogLayout(container);
        dialog.transition = new DialogTransition(true);
        dialog.settings = new DialogSettings(new ThemeSettings(Color.BLUE));
        dialog.originalStatusBarColor = Color.GREEN;
        dialog.dialog.show();

        List<Object> results = new ArrayList<>();
        DialogController controller = new DialogController();
        controller.dialog = dialog;
        controller.callback = result -> {
            results.add(result);
            return Unit.INSTANCE;
        };
        // The session's static controller must be cleared by the dismissal.
        DialogSession.controller = controller;
        ObjectHolder holder = new ObjectHolder(controller, 17);
        DismissResult result = new DismissResult(null);
        holder.dismissDialog(result);
        // The second call must not run the callback again; results holds one entry.
        holder.dismissDialog(result);

        assertEquals(List.of(result), results);
        assertTrue(load.isCancelled());
        assertFalse(dialog.dialog.isShowing());
        assertEquals(Color.GREEN, activity.getWindow().getStatusBarColor());
        assertNull(DialogSession.controller);
        assertEquals(SessionStates.IDLE, DialogSession.state.getValue());
    }
}
