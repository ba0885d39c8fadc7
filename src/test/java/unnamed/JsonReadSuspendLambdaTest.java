/*
 * Checks the JSON element reader against kotlinx.serialization's own parser: for the same text,
 * both must build equal JsonElement trees, covering escaped quotes, numbers, booleans, null and
 * empty containers, while malformed text must raise SerializationException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import kotlin.Unit;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

/** The JSON tree reader's element step: strings, literals, arrays and objects, nested. */
public class JsonReadSuspendLambdaTest {
    private static Object read(String text) {
        // The lambda is invoked directly with a null receiver and a null continuation, so it must
        // finish without suspending for its return value to be the tree.
        return new JsonReadSuspendLambda(new JsonStreamReader(new JsonLexer(text)), null).invoke(null, Unit.INSTANCE, null);
    }

    @Test
    public void readsTheSameTreeAsTheLibrary() {
        String text = "{\"name\":\"a\\\"b\",\"list\":[1, 2.5, true, null, {\"inner\":[]}], \"empty\":{}}";
        assertEquals(Json.Default.parseToJsonElement(text), read(text));
        assertEquals(Json.Default.parseToJsonElement("[\"x\"]"), read("[\"x\"]"));
    }

    @Test
    public void brokenInputIsRefused() {
        assertThrows(SerializationException.class, () -> read("}"));
        assertThrows(SerializationException.class, () -> read("{\"a\" 1}"));
        assertThrows(SerializationException.class, () -> read("[1, wrong]"));
    }
}
