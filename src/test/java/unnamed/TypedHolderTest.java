/*
 * Robolectric tests for TypedHolder, whose constructors each set up a different role: a
 * web-message listener, menu and window callbacks, a spring animation spec, an ID3 reader, a timed
 * signal resolver, a load-state holder, an EnumSet constructor, a memory-cache lookup and a
 * RecyclerView bounds helper. Each test builds one role with real or fake collaborators. It then
 * checks the effect at the platform boundary, such as clicks reaching an ActionMenuView listener,
 * a panel closing, or JSON produced within a timeout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This field is never assigned. It exists so its generic type, EnumSet<TimeUnit>, can be read
     * by reflection in a later test.
     */
    EnumSet<TimeUnit> units;

    @Test
    public void pageMessagesReachTheHandlerWithOneReplyPeerPerProxy() throws Exception {
        List<Object> got = new ArrayList<>();
        // For each message the handler records the data, the reply proxy and the first port's
        // delegate, adding three entries per call.
        TypedHolder listener = new TypedHolder((WebMessageHandler) (view, message, origin, mainFrame, reply) -> {
            got.add(message.data);
            got.add(reply);
            got.add(message.ports[0].delegate);
        }, 0);
        InvocationHandler port = (proxy, method, args) -> null;
        // A dynamic proxy target that answers getData with "hello" and getPorts with one port.
        // Other methods get null.
        InvocationHandler message = (proxy, method, args) ->
                method.getName().equals("getData") ? "hello" : method.getName().equals("getPorts") ? new InvocationHandler[] {port} : null;
        Object[] peer = {null};
        // The callable in args[0] is called only on the first request. Its result is cached and
        // returned every time, so repeated requests give the same peer.
        InvocationHandler reply = (proxy, method, args) -> {
            if (peer[0] == null) {
                peer[0] = ((Callable<?>) args[0]).call();
            }
            return peer[0];
        };
        WebView webView = new WebView(context);
        listener.onPostMessage(webView, message, Uri.parse("app://local"), true, reply);
        // The second delivery adds entries 3 to 5 to got.
        listener.onPostMessage(webView, message, Uri.parse("app://local"), true, reply);

        assertEquals("hello", got.get(0));
        assertTrue(got.get(1) instanceof JsReplyProxy);
        // Entry 4 is the reply from the second message. It is the same object as the first, so one
        // reply proxy yields one JsReplyProxy.
        assertSame(got.get(1), got.get(4));
        // the port that the page transferred reaches the handler
        assertTrue(got.get(2) instanceof org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface);
    }

    @Test
    public void menusSelectThroughTheMenuViewAndCloseTheirPanelAndHoverOpensSubmenusLater() {
        ActionMenuView menuView = new ActionMenuView(context);
        List<MenuItem> clicked = new ArrayList<>();
        menuView.setOnMenuItemClickListener(clicked::add);
        MenuBuilder menu = new MenuBuilder(context);
        // With TypedHolder as the menu's callback, item actions are forwarded to the menu view's
        // click listener.
        menu.setCallback(new TypedHolder(menuView, 0));
        MenuItem share = menu.add("Share");
        // performItemAction returns true because the listener handled the item.
        assertTrue(menu.performItemAction(share, 0));
        assertEquals(List.of(share), clicked);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Window window = activity.getWindow();
        List<Menu> closed = new ArrayList<>();
        // Wrapping the existing callback keeps the activity's behaviour and records each closed
        // panel menu.
        window.setCallback(new WindowCallbackWrapper(window.getCallback()) {
            @Override
            public void onPanelClosed(int featureId, Menu closedMenu) {
                closed.add(closedMenu);
            }
        });
        CompatDelegate delegate = new CompatDelegate(window);
        PanelState panel = new PanelState(0);
        panel.menu = menu;
        panel.isOpen = true;
        // The delegate holds one open panel that owns the menu being closed.
        delegate.panels = new PanelState[] {panel};
        // Closing all menus for that menu notifies the window callback and marks the panel as not
        // open.
        new TypedHolder(delegate, 0).onCloseMenu(menu, true);
        assertEquals(List.of(menu), closed);
        assertFalse(panel.isOpen);

        CascadingPopup popup = new CascadingPopup();
        popup.showingMenus.add(new ShowingMenuInfo(menu));
        MenuItem more = menu.addSubMenu("More").getItem();
        TypedHolder hover = new TypedHolder(popup, 0);
        // Hovering over the submenu item and then leaving it cancels the pending open, so no click
        // arrives even after 300 ms.
        hover.onItemHoverEnter(menu, more);
        hover.onItemHoverExit(menu, more);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(1, clicked.size());
        hover.onItemHoverEnter(menu, more);
        // After 199 ms of a fresh hover, the submenu has still not been opened.
        ShadowLooper.idleMainLooper(199, TimeUnit.MILLISECONDS);
        assertEquals(1, clicked.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        // At 200 ms the hovered item is performed and reaches the same click listener as the share
        // item did.
        assertEquals(List.of(share, more), clicked);
    }

    @Test
    public void springSettlesOnTheTarget() {
        TypedHolder spring = new TypedHolder(1f, null);
        AnimVector from = new AnimVector(0f);
        AnimVector to = new AnimVector(100f);
        AnimVector still = new AnimVector(0f);
        // The duration is computed for a move from 0 to 100 that starts with zero velocity.
        long duration = spring.getDurationNanos(from, to, still);

        assertTrue(duration > 0);
        // At time zero the value is the start value, within 0.01.
        assertEquals(0f, spring.getValueFromNanos(0, from, to, still).get(0), 0.01f);
        // At the computed duration the value has settled within 0.5 of the target.
        assertEquals(100f, spring.getValueFromNanos(duration, from, to, still).get(0), 0.5f);
    }

    @Test
    public void id3TagIsDecodedAndThePeekEndsBeforeTheAudio() throws IOException {
        byte[] data = {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 13, 'T', 'I', 'T', '2', 0, 0, 0, 3, 0, 0, 3, 'H', 'i',
            (byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x64, 0, 0, 0, 0, 0, 0};
        ByteArrayDataSource source = new ByteArrayDataSource(data);
        source.open(new DataSpec(Uri.EMPTY));
        // The input covers the whole array and starts at position 0.
        DefaultExtractorInput input = new DefaultExtractorInput(source, 0, data.length);

        Metadata metadata = new TypedHolder(29).readId3Frames(input, null, 100);

        TextInformationFrame title = (TextInformationFrame) metadata.get(0);
        assertEquals("TIT2", title.id);
        assertEquals("Hi", title.values.get(0));
        // The peek position stops where the tag ends, so no audio bytes have been peeked.
        assertEquals(23, input.getPeekPosition());
    }

    @Test
    public void signalsAreReadWithinTheTimeoutAndFailuresGiveTheirCodes() throws Exception {
        // The config gives a 50 ms timeout for reading signals.
        TypedHolder signals = new TypedHolder(context, new ComponentConfig(Map.of("timeout_ms", 50L)), null);
        // The value field holds the module whose signal source and reporter the test replaces or
        // inspects.
        Instantiator module = (Instantiator) signals.value;
        module.signalSource.readyFuture = Futures.immediateFuture(Map.of("sdk", "21"));
        // The JSON combines the signal map with the app's package name.
        JSONObject json = new JSONObject(signals.resolveTimedString(context));
        assertEquals("21", json.getString("sdk"));
        assertEquals(context.getPackageName(), json.getString("app"));

        IOException failure = new IOException("offline");
        module.signalSource.readyFuture = Futures.immediateFailedFuture(failure);
        // A failed signal future gives the code "3". The failure is kept on the reporter's second
        // span.
        assertEquals("3", signals.resolveTimedString(context));
        assertSame(failure, module.reporter.spans.get(1).error);

        // A future that never completes reaches the 50 ms timeout.
        module.signalSource.readyFuture = SettableFuture.create();
        assertEquals("17", signals.resolveTimedString(context));
        // On timeout the result is "17", and 56 is the one value reported.
        assertEquals(List.of(56), module.reporter.reported);
    }

    @Test
    public void loadStateOnlyMovesUpAndEnumSetsAreConstructedEmpty() throws Exception {
        TypedHolder state = new TypedHolder(10);
        state.updateState(new LeveledState(2));
        // A lower level does not replace the current one, so the state stays at level 2.
        state.updateState(new LeveledState(1));
        assertEquals(2, state.getState().level);
        StickyState done = new StickyState(0);
        state.updateState(new ReplaceableState(5));
        // Once the sticky state is set, even the higher level 9 that follows is ignored.
        state.updateState(done);
        state.updateState(new LeveledState(9));
        assertSame(done, state.getState());

        // Constructing from the field's generic type gives a new, empty EnumSet of TimeUnit.
        Object set = new TypedHolder(getClass().getDeclaredField("units").getGenericType(), 0).construct();
        assertEquals(EnumSet.noneOf(TimeUnit.class), set);
        // Kind 0 returns null for a key that has nothing stored.
        assertNull(new TypedHolder(0).get(new coil.memory.MemoryCache.Key("k", java.util.Collections.emptyMap())));
    }

    @Test
    public void recyclerBoundsComeFromTheLayoutManager() {
        RecyclerView list = new RecyclerView(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        list.setLayoutManager(manager);
        // A top padding of 5 and a bottom padding of 7 define the bounds checked below.
        list.setPadding(0, 5, 0, 7);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        });
        // An exact 100 by 200 measurement fixes the height that the end bound is derived from.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 200);
        TypedHolder bounds = new TypedHolder(manager, 0);

        // The start bound is the top padding, 5.
        assertEquals(5, bounds.getParentStart());
        // The end bound is the height minus the bottom padding: 200 - 7 = 193.
        assertEquals(193, bounds.getParentEnd());
    }
}
