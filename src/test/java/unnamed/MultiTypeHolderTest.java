/*
 * Tests for MultiTypeHolder, whose constructor overloads select different roles: colour inflation
 * from resources, a tween spec, a weak bitmap cache, a varint reader, a shingle hash, a task
 * continuation and text holders. The roles share the public fields position and payload, and the
 * assertions show that what these fields hold depends on the role.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import coil.memory.MemoryCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderTest {

    @Test
    public void selectorInflatesToItsDefaultColour() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // Inflating a colour selector leaves its default colour in position and nothing in
        // payload.
        MultiTypeHolder holder = MultiTypeHolder.inflate(resources, android.R.color.primary_text_dark, null);
        assertEquals(resources.getColorStateList(android.R.color.primary_text_dark, null).getDefaultColor(),
                holder.position);
        assertNull(holder.payload);
    }

    @Test
    public void tweenInterpolatesValuesAndVectors() {
        // Duration 300 ms with identity easing. At 150,000,000 ns, half the duration, the fraction
        // is 0.5, so the value is 0 + 0.5 × 10 = 5. Covering 10 units over 0.3 s gives a velocity
        // of about 33.33 per second.
        MultiTypeHolder spec = new MultiTypeHolder(300, fraction -> fraction, 2);
        assertEquals(5.0F, spec.interpolate(150_000_000L, 0.0F, 10.0F, 0.0F), 1e-4F);
        assertEquals(33.33F, spec.getVelocity(150_000_000L, 0.0F, 10.0F, 0.0F), 0.1F);
        assertEquals(300_000_000L, spec.getDurationNanos(0.0F, 10.0F, 0.0F));
        MultiTypeHolder vectors = new MultiTypeHolder(300, fraction -> fraction, 7);
        // At the full 300 ms, each component reaches its target, so (0, 4) becomes (10, 2).
        AnimVector value = vectors.evaluateA(300_000_000L, new AnimVector(0.0F, 4.0F), new AnimVector(10.0F, 2.0F),
                new AnimVector(0.0F, 0.0F));
        assertArrayEquals(new float[] {10.0F, 2.0F}, value.values, 1e-4F);
    }

    @Test
    public void cacheKeepsEntriesLargestFirstAndTrimsCollected() {
        MultiTypeHolder cache = new MultiTypeHolder((byte) 0, 0);
        MemoryCache.Key key = new MemoryCache.Key("a", java.util.Collections.emptyMap());
        Bitmap small = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Bitmap large = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // Entries under one key carry sizes 4 and 16. Putting the same large bitmap a second time
        // does not add a second entry, so two entries remain.
        cache.put(key, small, Collections.emptyMap(), 4);
        cache.put(key, large, Collections.emptyMap(), 16);
        cache.put(key, large, Collections.emptyMap(), 16);
        List entries = (List) ((LinkedHashMap) cache.payload).get(new MemoryCache.Key("a", java.util.Collections.emptyMap()));
        assertEquals(2, entries.size());
        // Entries are kept largest size first, so the 16-size bitmap comes before the 4-size one.
        assertSame(large, ((WeakCacheEntry) entries.get(0)).bitmap.get());
        ((WeakCacheEntry) entries.get(1)).bitmap.clear();
        // Trimming drops the collected entry and leaves position at 0.
        cache.trimCache();
        assertEquals(1, entries.size());
        assertEquals(0, cache.position);
    }

    @Test
    public void varintPeekReadsLengthMarkedValues() throws Exception {
        MultiTypeHolder reader = new MultiTypeHolder((byte) 0, 13);
        byte[] input = {0x41, 0x23, 0x00};
        // The source copies bytes starting at the reader's current position plus the offset, so
        // peeking does not move position; only the reader advances it.
        PeekableInput peek = (target, offset, length, allowEnd) -> {
            System.arraycopy(input, reader.position + offset, target, offset, length);
            return true;
        };
        assertEquals(0x0123, reader.readVarLongFromStream(peek));
        // The first read advances position by two bytes.
        assertEquals(2, reader.position);
        // Long.MIN_VALUE signals that no value was read, and position stays at 2.
        assertEquals(Long.MIN_VALUE, reader.readVarLongFromStream(peek));
        assertEquals(2, reader.position);
    }

    @Test
    public void hashKeepsTheSmallestShingleHashesAsUrlSafeBase64() {
        ArrayList<String> lines = new ArrayList<>(Arrays.asList("One two three four five six seven eight", "Short line"));
        String all = new MultiTypeHolder(10).computeHashBase64(lines);
        // Three six-word shingles and one short line give four 8-byte hashes.
        assertEquals(32, Base64.decode(all, Base64.URL_SAFE).length);
        assertTrue(!all.contains("\n") && !all.contains("+") && !all.contains("/"));
        // With a limit of 2, only the two smallest of the four hashes are kept, giving 16 bytes.
        String kept = new MultiTypeHolder(2).computeHashBase64(lines);
        assertEquals(16, Base64.decode(kept, Base64.URL_SAFE).length);
        // Changing the letter case gives the same output, so words are compared without regard to
        // case.
        ArrayList<String> upper = new ArrayList<>(Arrays.asList("ONE TWO three four five six seven eight", "short LINE"));
        assertEquals(all, new MultiTypeHolder(10).computeHashBase64(upper));
    }

    @Test
    public void finishedTaskDispatchesCachedBytesWithTheCode() throws Exception {
        List<String> received = new ArrayList<>();
        TaskOutput output = (code, bytes) -> received.add(code + ":" + new String(bytes));
        BytesHolder bytes = () -> "ok".getBytes();
        // 7 is the code sent to the output; the cached source supplies the bytes "ok".
        MultiTypeHolder continuation = new MultiTypeHolder(7, 9, new CachedValueSource(() -> bytes));
        TaskCompletionSource<TaskOutput> source = new TaskCompletionSource<>();
        source.setResult(output);
        // A successful task returns TRUE after passing "7:ok" to the output. A failed task returns
        // FALSE.
        assertEquals(Boolean.TRUE, continuation.then(source.getTask()));
        assertEquals(Collections.singletonList("7:ok"), received);
        TaskCompletionSource<TaskOutput> failed = new TaskCompletionSource<>();
        failed.setException(new IllegalStateException());
        assertEquals(Boolean.FALSE, continuation.then(failed.getTask()));
    }

    @Test
    public void textHoldersFormatTheirContent() {
        MultiTypeHolder buffer = new MultiTypeHolder(3, 'c');
        // A 4-char buffer is smaller than the 7 chars appended, so appending has to grow it.
        buffer.payload = new char[4];
        buffer.appendString("abc");
        buffer.appendString("defg");
        assertEquals("abcdefg", buffer.toString());
        int isom = 0x69736f6d;
        // In the expected string, brands print as four-character text: the major brand first, then
        // the compatible list in order.
        assertEquals("UnsupportedBrands{major=isom, compatible=[isom, mp41]}",
                new MultiTypeHolder(isom, new int[] {isom, 0x6d703431}).toString());
    }
}
