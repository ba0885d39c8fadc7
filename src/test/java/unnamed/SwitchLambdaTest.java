/*
 * Robolectric tests that run SwitchLambda with several kind numbers, each choosing a separate
 * deferred action from its arguments: console-message formatting (26), event dispatch (5), an
 * async service fetch (20), a preferences store file (6) and a guarded condition (0). Each test
 * builds the lambda and calls invoke directly. The kind number and argument order must therefore
 * match what SwitchLambda expects for that kind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.webkit.ConsoleMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The deferred lambdas of SwitchLambda: consent flow, dispatch and helpers. */
@RunWith(RobolectricTestRunner.class)
public class SwitchLambdaTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void consoleMessageOmitsEmptySource() {
        // The message's own source text, "ignored", does not appear in the output. The file name
        // comes from SwitchLambda's second argument instead.
        ConsoleMessage msg = new ConsoleMessage("x", "ignored", 3, ConsoleMessage.MessageLevel.LOG);
        // The output is the message, " at ", the file name, a colon and the line number: "x",
        // "a.js" and 3 give "x at a.js:3".
        assertEquals("x at a.js:3", new SwitchLambda(26, "a.js", msg).invoke());
        // An empty file name drops the " at " part, leaving "x:3".
        assertEquals("x:3", new SwitchLambda(26, "", msg).invoke());
    }

    @Test
    public void eventGoesToSlotHandlerElseToHub() {
        EventHub hub = new EventHub();
        Event event = new Event("open");
        // With slot 0 empty, the hub keeps the event in its own received list.
        new SwitchLambda(5, hub, event).invoke();
        assertEquals(Arrays.asList(event), hub.received);
        List<Object> handled = new ArrayList<>();
        // Putting a handler in slot 0 redirects the next dispatch of the same event to that
        // handler.
        hub.slots[0] = new EventHandler(Looper.getMainLooper(), 7) {
            @Override
            public void handleMessage(android.os.Message m) {
                handled.add(m.obj);
            }
        };
        new SwitchLambda(5, hub, event).invoke();
        // The handler receives the event as a Message on the main looper, so the looper must be
        // idled before the check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(event), handled);
        // The size stays at 1, so the second dispatch went only to the handler and not to the hub.
        assertEquals(1, hub.received.size());
    }

    @Test
    public void asyncServiceFetchesThenDelivers() {
        // Runs tasks on the calling thread, so the fetched value is delivered before the assertion
        // runs.
        Executor direct = Runnable::run;
        AsyncDataService service = new AsyncDataService(new ServiceConfig(context), direct, c -> c.getPackageName());
        List<Object> got = new ArrayList<>();
        new SwitchLambda(20, new ServiceHolder(new ServiceContext() { }, service), (kotlin.jvm.functions.Function1<Object, Object>) v -> got.add(v)).invoke();
        assertEquals(Arrays.asList(context.getPackageName()), got);
    }

    @Test
    public void storeFileIsNamedForPreferences() {
        // Kind 6 builds the file from the context and the spec name.
        File file = (File) new SwitchLambda(6, context, new StoreSpec("settings")).invoke();
        // The name is the spec name with ".preferences_pb" appended.
        assertEquals("settings.preferences_pb", file.getName());
    }

    @Test
    public void conditionRunsOnlyWhenValueIsFalse() {
        int[] calls = {0};
        ConditionLambda cond = () -> {
            calls[0]++;
            return false;
        };
        // A true value is returned as is, and the condition is not called.
        assertEquals(true, new SwitchLambda(0, new MutableValue(true), cond).invoke());
        // A false value causes the condition to run, and its false result is returned.
        assertEquals(false, new SwitchLambda(0, new MutableValue(false), cond).invoke());
        // One call in total shows the true case skipped the condition.
        assertEquals(1, calls[0]);
        assertFalse((Boolean) new SwitchLambda(0, new MutableValue(false), cond).invoke());
    }
}
