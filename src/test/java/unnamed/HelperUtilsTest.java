/*
 * Exercises a set of unrelated helpers, each with a small fixture. Suspending helpers run to
 * completion under runBlocking through the run helper, so every test stays synchronous. Media
 * parsing reads from an opened ByteArrayDataSource wrapped as ExtractorInput, so read positions
 * can be asserted exactly. Preference, focus, span and timeout checks use real Android objects
 * from the Robolectric runtime.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HelperUtils: flow mapping, WAV chunks, UMP key clearing, focus search, colours, spans and timeouts. */
@RunWith(RobolectricTestRunner.class)
public class HelperUtilsTest {

    /**
     * Runs the suspending block on the calling thread with an empty context and returns its value;
     * anything it throws propagates to the caller.
     */
    private static Object run(Function2<Object, Continuation<? super Object>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> block.invoke(scope, cont));
    }

    @Test
    public void mapFlowMapsEachItem() throws Exception {
        Flow<Object> mapped = HelperUtils.mapFlow(FlowKt.flowOf(1, 2, 3), (value, cont) -> (Integer) value * 10);
        // toList suspends, so it runs under runBlocking to collect the mapped values.
        assertEquals(List.of(10, 20, 30), run((scope, cont) -> FlowKt.toList(mapped, new ArrayList<>(), cont)));
    }

    private static ExtractorInput input(byte[] bytes) throws Exception {
        ByteArrayDataSource source = new ByteArrayDataSource(bytes);
        source.open(new DataSpec(android.net.Uri.EMPTY));
        // The source is opened before wrapping; the input starts at position 0 with unknown
        // length, so reads go on until the bytes run out.
        return new DefaultExtractorInput(source, 0, C.LENGTH_UNSET);
    }

    @Test
    public void wavChunksAreRecognisedAndSkippedWithPadding() throws Exception {
        // Twelve bytes: the RIFF tag, a four-byte little-endian size, then the WAVE form type.
        byte[] riff = {'R', 'I', 'F', 'F', 4, 0, 0, 0, 'W', 'A', 'V', 'E'};
        assertTrue(HelperUtilsKt.isWavHeader(input(riff)));
        // Changing one letter of the form type is enough to reject the header.
        riff[8] = 'A';
        assertFalse(HelperUtilsKt.isWavHeader(input(riff)));

        // an odd "fmt " chunk of 3 bytes plus its pad byte, then the "data" chunk
        byte[] chunks = {'f', 'm', 't', ' ', 3, 0, 0, 0, 1, 2, 3, 0, 'd', 'a', 't', 'a', 4, 0, 0, 0};
        ExtractorInput in = input(chunks);
        // Skipping "fmt " takes its 8-byte header, 3 body bytes and 1 pad byte, 12 in all. The
        // next header is read with size 4, but the input is left at 12, the start of that header,
        // so the header is not consumed.
        ChunkHeader data = HelperUtilsKt.skipToChunk(0x64617461, in, new ParsableByteArray(8));
        assertEquals(4, data.size);
        assertEquals(12, in.getPosition());
    }

    @Test
    public void clearPreferenceKeysRemovesParsedKeysOnly() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences own = context.getSharedPreferences("ump", 0);
        own.edit().putString("a", "1").putString("b", "2").apply();
        SharedPreferences defaults = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        defaults.edit().putString("IABTCF_TCString", "x").apply();

        // Each path is "file/key", and "ump/a" removes a from the ump file. A bare key is looked
        // up in the default preferences file. Neither "ump/b/c" nor "/b" removes b from the ump
        // file.
        HelperUtilsKt.clearPreferenceKeys(context, new HashSet<>(List.of("ump/a", "IABTCF_TCString", "ump/b/c", "/b")));
        assertFalse(own.contains("a"));
        assertTrue(own.contains("b"));
        assertFalse(defaults.contains("IABTCF_TCString"));
    }

    /**
     * Gives the entry a 10 by 10 rectangle at the given top, so vertical order follows top.
     */
    private static ActivityEntry placed(ActivityState state, int top) {
        ActivityEntry entry = new ActivityEntry(state);
        entry.coordinates = new Rect(0, top, 10, top + 10);
        return entry;
    }

    @Test
    public void focusSearchVisitsPlacedChildrenAndNeedsAFocusedChild() {
        ActivityEntry root = placed(ActivityState.Resumed, 0);
        ActivityEntry lower = placed(ActivityState.Inactive, 50);
        ActivityEntry upper = placed(ActivityState.Inactive, 10);
        // This entry has no coordinates and is never visited in the search below.
        ActivityEntry unplaced = new ActivityEntry(ActivityState.Inactive);
        root.children.add(lower);
        root.children.add(unplaced);
        root.children.add(upper);
        List<ActivityEntry> seen = new ArrayList<>();
        // The visitor records each entry and returns false, so the whole search returns false. The
        // record shows upper (top 10) before lower (top 50), although lower was added first, and
        // the unplaced entry is absent.
        assertFalse(HelperUtilsKt.hasFocusableBackward(root, entry -> seen.add(entry) && false));
        assertEquals(List.of(upper, lower), seen);
        // The same tree succeeds once the visitor accepts lower.
        assertTrue(HelperUtilsKt.hasFocusableDescendant(root, entry -> entry == lower));

        ActivityEntry parent = placed(ActivityState.ActiveParent, 0);
        // An ActiveParent entry with no children makes the search throw instead of returning.
        assertThrows(IllegalStateException.class, () -> HelperUtilsKt.hasFocusableDescendant(parent, entry -> true));
    }

    @Test
    public void contrastRatioAndSpansFollowThePackedValues() {
        long black = ColorMath.pack(0xFF000000);
        long white = ColorMath.pack(0xFFFFFFFF);
        // With a last argument of 0 the result is 21, black against white; with 1 it is 1.
        assertEquals(21f, HelperUtilsKt.contrastRatio(black, black, white, 0f), 0.01f);
        assertEquals(1f, HelperUtilsKt.contrastRatio(black, black, white, 1f), 0.01f);

        SpannableString text = new SpannableString("hello");
        // An unspecified colour adds no span at all.
        HelperUtilsKt.setForegroundColorSpan(text, Colors.unspecified, 0, 5);
        assertEquals(0, text.getSpans(0, 5, Object.class).length);
        // The high 32 bits hold the unit (1) and the low 32 the float bits of 12; with scope
        // values 2 and 1.5, 12 × 2 × 1.5 gives the 36 pixels asserted.
        long twelveSp = (1L << 32) | Float.floatToIntBits(12f);
        HelperUtilsKt.setFontSizeSpan(text, twelveSp, new DensityScope(2f, 1.5f), 0, 5);
        assertEquals(36, text.getSpans(0, 5, AbsoluteSizeSpan.class)[0].getSize());
        // Unit 2 with 0.5 is applied as a relative size change of 0.5 rather than as a pixel size.
        long halfEm = (2L << 32) | Float.floatToIntBits(0.5f);
        HelperUtilsKt.setFontSizeSpan(text, halfEm, new DensityScope(2f, 1f), 0, 5);
        assertEquals(0.5f, text.getSpans(0, 5, RelativeSizeSpan.class)[0].getSizeChange(), 0f);
    }

    @Test
    public void channelConfigTakesTheBufferOfAChannelFlow() {
        Flow<Object> plain = FlowKt.flowOf(1);
        SharingConfig config = HelperUtilsKt.prepareChannelConfig(plain, 2);
        // A plain flow is used as its own upstream; with 2 as the second argument, the extra
        // capacity comes out as 62.
        assertSame(plain, config.upstream);
        assertEquals(62, config.extraBufferCapacity);

        // A buffered flow is unwrapped to its source, and its buffer size of 10 becomes the extra
        // capacity.
        SharingConfig buffered = HelperUtilsKt.prepareChannelConfig(FlowKt.buffer(plain, 10, kotlinx.coroutines.channels.BufferOverflow.SUSPEND), 0);
        assertSame(plain, buffered.upstream);
        assertEquals(10, buffered.extraBufferCapacity);
    }

    @Test
    public void memoizerAsksOnceAndKeepsSerializable() {
        int[] calls = {0};
        ValueSupplier counting = () -> ++calls[0];
        ValueSupplier memo = HelperUtilsKt.toSerializableSafe(counting);
        assertEquals(1, memo.get());
        assertEquals(1, memo.get());
        // An already memoized supplier is returned as is instead of being wrapped again.
        assertSame(memo, HelperUtilsKt.toSerializableSafe(memo));
        // A supplier that is already Serializable still comes back Serializable.
        assertTrue(HelperUtilsKt.toSerializableSafe((ValueSupplier & Serializable) () -> 1) instanceof Serializable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> Object sneak(Throwable failure) throws T {
        throw (T) failure;
    }

    @Test
    public void connectTimeoutIsReportedWithTheConfiguredTimeout() throws Exception {
        // The timeout capability is stored under its own class; its 500 ms must appear in the
        // error message.
        Map<Object, Object> caps = Collections.singletonMap(TimeoutConfig.class, new TimeoutConfig(500L));
        RequestConfig request = new RequestConfig("http://localhost/x", Collections.singletonMap(RequestConfig.ENGINE_CAPABILITIES, caps));
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost/x").openConnection();
        // The connect step throws a timeout whose message says "read", yet it must surface as
        // ConnectTimeoutError carrying the configured connect timeout.
        Exception error = assertThrows(ConnectTimeoutError.class, () -> run((scope, cont) ->
                HelperUtilsKt.connectWithTimeout(connection, request, (c, k) -> sneak(new SocketTimeoutException("read")), cont)));
        assertTrue(error.getMessage(), error.getMessage().contains("connect_timeout=500 ms"));
    }
}
