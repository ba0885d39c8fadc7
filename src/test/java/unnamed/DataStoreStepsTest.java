/*
 * Runs the DataStore engine's update and init steps, plus a mean-color step, through
 * SwitchingSuspendLambdaKt inside runBlocking. The engine stores UTF-8 text. An update that
 * returns an equal value writes nothing, and an update that mutates the object it was handed
 * fails. Init over unreadable bytes writes the given data back. The last test averages pixel
 * colors over a rectangle of a bitmap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import io.bidmachine.rendering.internal.meanbackground.u;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DataStore init and update steps, and the mean background worked out in a context. */
@RunWith(RobolectricTestRunner.class)
public class DataStoreStepsTest {

    /**
     * Text starting with an exclamation mark fails to read, which makes a store seeded that way
     * unreadable. Writes store the value's string form.
     */
    private static DataStoreEngine textStore(String stored) {
        DataStoreEngine engine = new DataStoreEngine(bytes -> {
            String text = new String(bytes, StandardCharsets.UTF_8);
            if (text.startsWith("!")) {
                throw new IllegalArgumentException("corrupt");
            }
            return text;
        }, value -> String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        // Seeds the stored bytes directly, before any read.
        engine.setBytes(stored.getBytes(StandardCharsets.UTF_8));
        return engine;
    }

    private static Object run(Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void updateWritesOnlyAChangedValue() throws Exception {
        DataStoreEngine engine = textStore("a");
        Function2<Object, Continuation<Object>, Object> append = (value, cont) -> value + "!";
        // append turns a into a!, so the new value is both written and returned.
        assertEquals("a!", run((scope, cont) -> SwitchingSuspendLambdaKt.switchingSecond(engine, EmptyCoroutineContext.INSTANCE, append, cont)));
        assertEquals("a!", new String(engine.getBytes(), StandardCharsets.UTF_8));
        Function2<Object, Continuation<Object>, Object> same = (value, cont) -> value;
        run((scope, cont) -> SwitchingSuspendLambdaKt.switchingSecond(engine, EmptyCoroutineContext.INSTANCE, same, cont));
        // The version counts writes. The append wrote once and the unchanged update added none,
        // leaving 1.
        assertEquals(1, engine.versionTracker().currentVersion());
    }

    @Test
    public void updateThatMutatesTheDataFails() {
        // Reading gives a mutable list, so an update can change the very object the store handed
        // out.
        DataStoreEngine engine = new DataStoreEngine(bytes -> new ArrayList<>(List.of("x")), value -> new byte[0]);
        engine.setBytes(new byte[0]);
        // Adding y and returning the same list changes the content the store read. The update must
        // reject that with this IllegalStateException.
        Function2<Object, Continuation<Object>, Object> mutate = (value, cont) -> {
            ((List<String>) value).add("y");
            return value;
        };
        IllegalStateException failure = assertThrows(IllegalStateException.class,
                () -> run((scope, cont) -> SwitchingSuspendLambdaKt.switchingSecond(engine, EmptyCoroutineContext.INSTANCE, mutate, cont)));
        assertEquals("Data in DataStore was mutated but DataStore is only compatible with Immutable types.", failure.getMessage());
    }

    @Test
    public void initWritesTheDataBackWhenTheStoreIsUnreadable() throws Exception {
        DataStoreEngine engine = textStore("!broken");
        // fallback is the data that init must write back when the stored bytes cannot be read.
        ObjectHolder data = new ObjectHolder("fallback", 0);
        IntHolder version = new IntHolder();
        run((scope, cont) -> SwitchingSuspendLambdaKt.switchingFirst(data, engine, version, cont));
        // The single write-back moves the version to 1.
        assertEquals(1, version.value);
        assertEquals("fallback", new String(engine.getBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void meanBackgroundAveragesTheArea() throws Exception {
        // The bitmap is four pixels wide and one high. Pixel 3 is never set and lies outside the
        // rectangle anyway.
        Bitmap bitmap = Bitmap.createBitmap(4, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, Color.rgb(200, 0, 0));
        bitmap.setPixel(1, 0, Color.rgb(0, 100, 0));
        bitmap.setPixel(2, 0, Color.WHITE);
        // The rectangle spans pixels 0 and 1 only, so the white pixel at 2 is left out of the
        // average.
        Object mean = run((scope, cont) -> SwitchingSuspendLambdaKt.switchingThird(EmptyCoroutineContext.INSTANCE, new u(), new Rect(0, 0, 2, 1), bitmap, cont));
        // Channel means over the two pixels: red (200 + 0) / 2 = 100, green (0 + 100) / 2 = 50,
        // blue 0.
        assertEquals(Color.rgb(100, 50, 0), mean);
    }
}
