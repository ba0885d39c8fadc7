/*
 * Tests the separate jobs of ValueHolder2, one per test, each building it with the constructor its
 * job needs. Some tests drive Android framework pieces through Robolectric, such as a notification
 * posted by the messaging service, insets, the soft keyboard, animators and lists, and check their
 * visible state. Others check plain data results: a consent string, barcode modules, a stack and a
 * migration index. Tests that post work to the main looper idle it before asserting, so the posted
 * work has run.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.MessageForwardingService;


import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** ValueHolder2's jobs, each through the kind that holds it. */
@RunWith(RobolectricTestRunner.class)
public class ValueHolder2Test {

    @Test
    public void notificationMessageIsShownWithItsParamsReadInBothKeyFormsAndMalformedValuesSkipped() {
        // Builds a push the way the messaging library receives it. Two values are malformed: the
        // event time "12a" is not a number, and the light settings mix a colour string with
        // numbers. The test checks that the good values still reach the notification.
        Intent push = new Intent().putExtra("google.message_id", "m1").putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", "Raid!").putExtra("gcm.n.vibrate_timings", "[100, 200]")
                .putExtra("gcm.n.light_settings", "[\"#FF0000\", 1000, 500]").putExtra("gcm.n.event_time", "12a")
                .putExtra("google.c.a.e", "1");
        // The service is created but not started; the push is handed straight to handleIntent.
        Robolectric.buildService(MessageForwardingService.class).create().get().handleIntent(push);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Exactly one notification is expected, so the first one posted is taken.
        Notification shown = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Raid!", shown.extras.getString(Notification.EXTRA_TITLE));
        assertArrayEquals(new long[] {100, 200}, shown.vibrate);
        // "#FF0000" parses to an opaque red, 0xFFFF0000. The two numbers that follow become the
        // LED on and off times in milliseconds.
        assertArrayEquals(new int[] {0xFFFF0000, 1000, 500}, new int[] {shown.ledARGB, shown.ledOnMS, shown.ledOffMS});
        // If "12a" had been read as 12, the time would be 12. A larger value shows the bad time
        // was skipped and a current time was used instead.
        assertTrue(shown.when > 12);
        // Of all the extras, only the key with the analytics prefix is copied into the analytics
        // bundle.
        assertEquals(List.of("google.c.a.e"), new ArrayList<>(shown.extras.getBundle("gcm.n.analytics_data").keySet()));
    }

    @Test
    public void consentMapEncodesEveryTypeInOrder() {
        // Only two of the five types get a code here, yet the string has five characters: one per
        // consent type in declaration order, with unset types included.
        ValueHolder2 consents = new ValueHolder2(26);
        consents.putConsentFromCode(ConsentType.ANALYTICS_STORAGE, -30);
        consents.putConsentFromCode(ConsentType.AD_PERSONALIZATION, -10);
        assertEquals("10401", consents.toString());
        EnumMap<ConsentType, ConsentSource> own = new EnumMap<>(ConsentType.class);
        own.put(ConsentType.AD_STORAGE, ConsentSource.API);
        // The copy must not follow later changes to the source map. Clearing own afterwards leaves
        // "13000", so the constructor keeps its own entries.
        ValueHolder2 copy = new ValueHolder2(own);
        own.clear();
        assertEquals("13000", copy.toString());
    }

    @Test
    public void upcAIsEncodedAsEan13WithALeadingZero() {
        ValueHolder2 encoder = new ValueHolder2(21);
        // The UPC-A check digit works out like this. Three times the odd-position digits
        // (0+6+0+2+1+5 = 14) gives 42. Adding the even-position digits (3+0+0+9+4 = 16) gives 58,
        // so the check digit is (10 - 8) % 10 = 2, which matches the last digit.
        BitGrid grid = encoder.encode("036000291452", 15, null);
        // 95 modules is the EAN-13 width: 3 start guard, 42 left, 5 middle guard, 42 right and 3
        // end guard modules.
        assertEquals(95, grid.width);
        // The first three modules form the start guard, bar, space, bar.
        assertTrue(grid.get(0, 0) && !grid.get(1, 0) && grid.get(2, 0));
        // Changing only the final digit breaks the check digit computed above, so encoding fails.
        assertThrows(IllegalArgumentException.class, () -> encoder.encode("036000291453", 15, null));
        // The same valid digits are rejected when the format argument differs from the one this
        // encoder accepts.
        assertThrows(IllegalArgumentException.class, () -> encoder.encode("036000291452", 8, null));
    }

    @Test
    public void stackGivesItsNewestEntryAndFailsWhenEmpty() {
        ValueHolder2 stack = new ValueHolder2(28);
        // Peeking an empty stack throws rather than returning null.
        assertThrows(NoSuchElementException.class, stack::peekEntry);
        stack.pushEntry(1, 2, 3);
        stack.pushEntry(4, 5, 6);
        // The entries go in as (1, 2, 3) and then (4, 5, 6). Peek returns the most recent one,
        // whose first value is 4.
        assertEquals(4, stack.peekEntry().first);
    }

    @Test
    public void migrationsAreIndexedByStartThenEndAndTheLaterWins() {
        ValueHolder2 migrations = new ValueHolder2(17);
        SchemaMigration first = new SchemaMigration(1, 2) { };
        SchemaMigration later = new SchemaMigration(1, 2) { };
        SchemaMigration longer = new SchemaMigration(1, 3) { };
        // The order given is first, longer, later. The duplicate (1, 2) arrives last, and "longer"
        // sits between the two.
        migrations.addMigrations(first, longer, later);
        // The outer map is keyed by start version and each inner TreeMap by end version. The end
        // keys therefore come out sorted, 2 then 3, whatever order they were added in.
        TreeMap<?, ?> fromOne = (TreeMap<?, ?>) ((LinkedHashMap<?, ?>) migrations.value).get(1);
        assertEquals(List.of(2, 3), new ArrayList<>(fromOne.keySet()));
        // A second migration with the same start and end replaces the earlier one.
        assertSame(later, fromOne.get(2));
    }

    @Test
    public void everyHandlerOfTheGroupReceivesTheEvent() {
        List<String> seen = new ArrayList<>();
        EventData data = new EventData();
        // The int passed to each handler becomes the message's what, as the asserted "first:1" and
        // "second:2" show.
        EventHandler first = new EventHandler(Looper.getMainLooper(), 1) {
            @Override
            public void handleMessage(Message message) {
                seen.add("first:" + message.what + ":" + (message.obj == data));
            }
        };
        EventHandler second = new EventHandler(Looper.getMainLooper(), 2) {
            @Override
            public void handleMessage(Message message) {
                seen.add("second:" + message.what + ":" + (message.obj == data));
            }
        };
        // The event is not handled at once; each handler gets a message on the main looper.
        new ValueHolder2(new HandlerGroup(first, second), 0).onEvent(SystemClock.uptimeMillis(), data);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The handlers run in the order they were given to the group, and each message carries the
        // same data object.
        assertEquals(List.of("first:1:true", "second:2:true"), seen);
    }

    @Test
    public void statusGuardCoversTheTopInsetUnderAnActionMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout subDecor = new FrameLayout(activity);
        // The window stops fitting system windows, so the insets reach subDecor rather than being
        // used up by the decor.
        activity.getWindow().setDecorFitsSystemWindows(false);
        activity.setContentView(subDecor);
        subDecor.makeOptionalFitsSystemWindows();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View bar = new View(activity);
        subDecor.addView(bar, new ViewGroup.MarginLayoutParams(-1, 40));
        DecorDelegate delegate = new DecorDelegate(activity, subDecor);
        delegate.actionModeView = bar;
        // A 50-pixel top system-window inset stands for the status bar.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 50, 0, 0)).build();
        new ValueHolder2(delegate, 0).applyWindowInsets(subDecor, insets);
        // The action-mode bar is pushed down by the full top inset.
        assertEquals(50, ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).topMargin);
        // A guard view is shown and sized to the same 50 pixels, so it covers the area the bar
        // moved out of.
        assertEquals(View.VISIBLE, delegate.statusGuard.getVisibility());
        assertEquals(50, delegate.statusGuard.getLayoutParams().height);
    }

    @Test
    public void keyboardShowsForAFocusedEditorAndHides() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        EditText editor = new EditText(activity);
        activity.setContentView(editor);
        // The activity's window must have focus before the input method will show the keyboard for
        // a view.
        controller.windowFocusChanged(true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Focusing may post work to the main looper, so the looper is idled before checking.
        new ValueHolder2(editor, 0).focusView();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        assertTrue(editor.isFocused() && Shadows.shadowOf(keyboard).isSoftInputVisible());
        // Hiding is checked with no idle step, so it must take effect at once.
        new ValueHolder2(editor, 0).hideKeyboard();
        assertTrue(!Shadows.shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void levelChangesUpdateThePaintState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScaledView view = new ScaledView(new View(activity));
        // Drawable levels run from 0 to 10000, so level 5000 gives a scale of 5000 / 10000 = 0.5.
        new ValueHolder2(view, 0).onLevelChanged(5000f);
        assertEquals(0.5f, view.painter.state.scale, 0f);
    }

    @Test
    public void viewCallbacksActOnTheirViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(activity);
        new ValueHolder2(new TextLayoutHelper(text), 0).applyTypeface(Typeface.MONOSPACE);
        assertSame(Typeface.MONOSPACE, text.getTypeface());
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(10_000);
        animator.start();
        // The animator would run for ten seconds. A value of exactly 1 right after onCancel shows
        // it was taken to its end value, not left where it stopped.
        new ValueHolder2(animator, 0).onCancel();
        assertEquals(1f, (float) animator.getAnimatedValue(), 0f);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addView(new View(activity));
        // The view is added by hand and then removed through the holder, leaving the list with no
        // children.
        new ValueHolder2(list, 0).removeChildAt(0);
        assertEquals(0, list.getChildCount());
        // The item source gives "item" followed by the index, so index 1 yields "item1", wrapped
        // together with the 0.5 weight.
        ValueHolder2 weighted = new ValueHolder2(0.5f, new ItemSource() {
            public int size() { return 2; }
            public Object itemAt(int index) { return "item" + index; }
        });
        assertEquals("item1", ((WeightedItem) weighted.get(1)).item);
    }
}
