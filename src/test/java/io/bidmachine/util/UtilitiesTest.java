/*
 * Checks small shared helpers under Robolectric. JsonUtils turns a JSONObject into Java maps and
 * lists and back, and it decodes and validates URLs. MessageSupplier builds text for two
 * selectors, CoroutineScopes exposes its dispatchers, and DebugLogger's log levels are read back
 * through ShadowLog.
 */
package io.bidmachine.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.bidmachine.rendering.utils.DebugLogger;
import io.bidmachine.util.file.StorageInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void jsonUtilsConvertsBothWaysAndDecodesOnlyEncodedUrls() throws Exception {
        // The null inside the array is dropped, but the key "n" mapped to JSON null stays as a key
        // with a null value, as the next two asserts check.
        Map map = (Map) JsonUtils.INSTANCE.fromJson(new JSONObject("{\"a\":[1,null,{\"b\":\"c\"}],\"n\":null}"));
        assertEquals(Arrays.asList(1, Map.of("b", "c")), map.get("a"));
        assertTrue(map.containsKey("n") && map.get("n") == null);
        // The exact string comparison also fixes the key order a then n, and shows "n" written
        // back as JSON null.
        assertEquals("{\"a\":[1,{\"b\":\"c\"}],\"n\":null}", JsonUtils.INSTANCE.toJson(map).toString());

        // A URL whose scheme is not encoded comes back unchanged, percent escapes included; only
        // the fully encoded form on the next line is decoded.
        assertEquals("https://a.b/c?d=%20", JsonUtils.decodeUrl("https://a.b/c?d=%20"));
        assertEquals("https://a.b/c", JsonUtils.decodeUrl("https%3A%2F%2Fa.b%2Fc"));
        // Empty input gives null rather than an empty string.
        assertNull(JsonUtils.decodeUrl(""));
        assertFalse(JsonUtils.isValidUrl("not a url"));
    }

    @Test
    public void messageSupplierBuildsTextsAndScopes() {
        // Selector 3 joins the list entries under a header line with newlines; selector 1 formats
        // the StorageInfo, where 100 of 400 gives the 25.0% in the text.
        assertEquals("Download and score stat:\na\nb", new MessageSupplier(new java.util.ArrayList<>(List.of("a", "b")), 3).invoke());
        assertEquals("Cleanup is skipped due not existing eviction policy (free space 25.0%)",
                new MessageSupplier(new StorageInfo(400, 100), 1).invoke());
        // The scopes are compared with the Dispatchers themselves, so each getter must equal the
        // matching dispatcher.
        assertEquals(Dispatchers.getIO(), CoroutineScopes.instance.getIoScope());
        assertEquals(Dispatchers.getDefault(), CoroutineScopes.instance.getDefaultScope());
    }

    @Test
    public void debugLoggerWritesErrorsAtErrorLevel() {
        new DebugLogger().error("Renderer", () -> "boom");
        new DebugLogger().info("Renderer", () -> "fine");
        // ShadowLog keeps entries per tag in write order, so index 0 is the error call and index 1
        // the info call; the count of 2 shows that each call logs once.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Renderer");
        assertEquals(2, logs.size());
        assertEquals(android.util.Log.ERROR, logs.get(0).type);
        assertEquals("fine", logs.get(1).msg);
    }
}
