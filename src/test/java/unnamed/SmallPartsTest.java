/*
 * Exercises unrelated small components, each through its public entry. They are a drawable-origin
 * property, a foreground tracker fed by real activity lifecycles, lifecycle event lookups checked
 * against androidx, a locus id, map entry and key views, and an app-event fan-out. The rest are a
 * JSON result callback, handle disposal on cancel, a geo-location header parser, focus request
 * ordering, an event forwarder and a long-pair factory. Each test builds its own objects, so no
 * state passes between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import androidx.lifecycle.Lifecycle;

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.DisposableHandle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The small library pieces of the second unnamed group, each through its own entry. */
@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    @Test
    public void drawableOriginMovesBoundsAndKeepsSize() {
        ColorDrawable drawable = new ColorDrawable();
        drawable.setBounds(0, 0, 20, 10);
        DrawableOriginProperty property = new DrawableOriginProperty(PointF.class, "origin");
        // The point (10.6, 3.4) is rounded to (11, 3). The bounds move there and keep their 20 by
        // 10 size, which gives (11, 3, 31, 13).
        property.set(drawable, new PointF(10.6f, 3.4f));
        assertEquals(new Rect(11, 3, 31, 13), drawable.getBounds());
        assertEquals(new PointF(11, 3), property.get(drawable));
    }

    @Test
    public void foregroundTrackerReportsTheFirstStartOnly() {
        ForegroundTracker tracker = new ForegroundTracker();
        List<Boolean> changes = new ArrayList<>();
        // Both fields are set before the tracker is registered, so the first activity start is
        // seen with the listener already in place.
        tracker.enabled = true;
        tracker.listener = changes::add;
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // A second activity starts while the first is still started, and it must not report again,
        // so the list holds a single true.
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(List.of(true), changes);
        first.pause().stop();
        // Stopping only the first activity leaves the second one started. inForeground must
        // therefore stay true for as long as no second change has been reported.
        assertEquals(changes.size() == 1, tracker.inForeground);
    }

    @Test
    public void lifecycleEventMapperAgreesWithAndroidx() {
        // Every state is compared, including the end states with no neighbour event, so the mapper
        // must return null exactly where androidx does.
        for (Lifecycle.State state : Lifecycle.State.values()) {
            assertEquals(Lifecycle.Event.downFrom(state), LifecycleEventMapper.findDownEvent(state));
            assertEquals(Lifecycle.Event.upFrom(state), LifecycleEventMapper.findUpEvent(state));
            assertEquals(Lifecycle.Event.upTo(state), LifecycleEventMapper.findUpToEvent(state));
        }
    }

    @Test
    public void locusIdComparesByIdAndHidesIt() {
        LocusId id = new LocusId("hello");
        assertEquals(new LocusId("hello"), id);
        assertEquals(new LocusId("hello").hashCode(), id.hashCode());
        assertFalse(id.equals(new LocusId("other")));
        // toString shows only the length of the id, 5 characters for "hello", and never its text.
        assertEquals("LocusIdCompat[5_chars]", id.toString());
        // An empty id is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new LocusId(""));
    }

    @Test
    public void mapEntrySetViewsReadAndRemoveFromTheMap() {
        LinkedNodeMap map = new LinkedNodeMap();
        map.find("a", true).value = 1;
        map.find("b", true).value = 2;
        // Mode 0 gives the entry view and mode 1 the key view over the same map, so a change made
        // through one view shows in the other.
        MapEntrySet entries = new MapEntrySet(map, 0);
        MapEntrySet keys = new MapEntrySet(map, 1);
        assertTrue(entries.contains(new AbstractMap.SimpleEntry<>("a", 1)));
        assertFalse(entries.contains(new AbstractMap.SimpleEntry<>("a", 2)));
        // Removing an entry needs both key and value to match. ("b", 3) leaves the map unchanged,
        // while ("b", 2) removes the entry.
        assertFalse(entries.remove(new AbstractMap.SimpleEntry<>("b", 3)));
        assertTrue(entries.remove(new AbstractMap.SimpleEntry<>("b", 2)));
        assertEquals(1, keys.size());
        Iterator it = keys.iterator();
        assertEquals("a", it.next());
        // Removing through the key iterator deletes "a" from the map itself, so the entry view
        // then reports size 0.
        it.remove();
        assertFalse(keys.contains("a"));
        assertEquals(0, entries.size());
    }

    @Test
    public void eventSetSendsEachAppEventToEveryListener() {
        List<String> seen = new ArrayList<>();
        Set<AppEventListener> listeners = new LinkedHashSet<>();
        // A LinkedHashSet keeps insertion order, so the expected output lists listener 1 before
        // listener 2.
        listeners.add((name, params) -> seen.add("1:" + name + "=" + params));
        listeners.add((name, params) -> seen.add("2:" + name + "=" + params));
        new EventSet(listeners).onAppEvent("reward", "5");
        assertEquals(List.of("1:reward=5", "2:reward=5"), seen);
    }

    @Test
    public void jsonResultCallbackHandsOnResultsAndErrors() throws Exception {
        List<Object> results = new ArrayList<>();
        List<Exception> errors = new ArrayList<>();
        // The setter throws on a second error. This lets the test tell which callback kinds pass a
        // repeated error on.
        ResultSetter setter = new ResultSetter() {
            @Override
            public void setResult(Object result) {
                results.add(result);
            }

            @Override
            public void setError(Exception error) {
                if (!errors.isEmpty()) {
                    throw new IllegalStateException("already set");
                }
                errors.add(error);
            }
        };
        JSONObject json = new JSONObject("{\"ok\":true}");
        new JsonResultCallback(new ApiRequest(), setter).onJsonResult(json);
        assertSame(json, results.get(0));
        JsonResultCallback transport = new JsonResultCallback(new JsonTransport(), setter);
        // A null message still produces an exception, and that exception's message is null.
        transport.onError(null);
        assertNull(errors.get(0).getMessage());
        // A second error on a set result is ignored by the transport kind.
        transport.onError("late");
        assertEquals(1, errors.size());
        // The request kind passes the error on even though one is already set, so the setter
        // throws.
        assertThrows(IllegalStateException.class, () -> new JsonResultCallback(new ApiRequest(), setter).onError("x"));
    }

    @Test
    public void cancelDisposesEveryHandle() {
        List<Integer> disposed = new ArrayList<>();
        DisposableHandle one = () -> disposed.add(1);
        DisposableHandle two = () -> disposed.add(2);
        new DisposeHandlersOnCancel(new zp[]{new zp(one), new zp(two)}).invoke(null);
        // Handles are disposed in array order, which gives [1, 2].
        assertEquals(List.of(1, 2), disposed);
    }

    @Test
    public void httpResponseReadsTheGeoLocationHeader() {
        // The header value is split at the comma into country and region. A value with no comma
        // gives an empty region, and a missing header gives both parts empty.
        assertEquals(new UsercentricsLocation("DE", "BY"),
                new HttpResponse(200, "", Map.of("x-client-geo-location", List.of("DE,BY"))).parseLocation());
        assertEquals(new UsercentricsLocation("DE", ""),
                new HttpResponse(200, "", Map.of("x-client-geo-location", List.of("DE"))).parseLocation());
        assertEquals(new UsercentricsLocation("", ""), new HttpResponse(204, "", Map.of()).parseLocation());
    }

    @Test
    public void focusRequestGoesToTheTargetsFirstNodeInTreeOrder() {
        LayoutNode root = new LayoutNode(null);
        LayoutNode left = new LayoutNode(root);
        LayoutNode right = new LayoutNode(root);
        FocusTargetElement late = new FocusTargetElement();
        // late sits under the right child and early under a node below the left child. In tree
        // order early therefore comes first, although it is listed second.
        late.coordinator = new NodeCoordinator(right);
        FocusTargetElement early = new FocusTargetElement();
        early.coordinator = new NodeCoordinator(new LayoutNode(left));
        FocusRequestTarget target = new FocusRequestTarget();
        target.focusNodes.content = new Object[]{late, early};
        target.focusNodes.size = 2;
        FocusRequesterRegistry registry = new FocusRequesterRegistry();
        // With no requester registered, applying pending requests fails with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, registry::applyPendingFocusRequests);
        // The requester is placed straight into the registry's backing array, and its size is set
        // by hand.
        registry.requesters.content[0] = target;
        registry.requesters.size = 1;
        registry.applyPendingFocusRequests();
        assertTrue(early.focused);
        // Only the first node in tree order receives focus.
        assertFalse(late.focused);
    }

    @Test
    public void eventForwarderPassesValuesToAnOpenPlayerOnly() {
        List<String> events = new ArrayList<>();
        PlayerState player = new PlayerState() {
            public int getState() {
                return 0;
            }

            public boolean isActive() {
                return true;
            }

            public int getPlaybackState() {
                return 3;
            }

            public void dispatchEvent(int type, int what, int value) {
                events.add(type + "/" + what + "/" + value);
            }
        };
        // Each accepted value is dispatched as type 1 and code 19, followed by the value itself.
        EventForwarder forwarder = new EventForwarder(new ComponentHolder(player));
        forwarder.accept(42);
        // Once the player is marked closed, 43 is dropped, so only the first value reaches the
        // player.
        player.closed = true;
        forwarder.accept(43);
        assertEquals(List.of("1/19/42"), events);
    }

    @Test
    public void longPairFactorySharesTheZeroPair() {
        // A (0, 0) request returns the shared ZERO instance. Other pairs carry their second
        // argument as lo.
        assertSame(LongPair.ZERO, LongPairFactory.INSTANCE.of(0L, 0L));
        assertEquals(7L, LongPairFactory.INSTANCE.of(1L, 7L).lo);
    }
}
