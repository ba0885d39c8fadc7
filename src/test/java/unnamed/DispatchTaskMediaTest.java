/*
 * Checks the ExoPlayer-facing opcodes of DispatchTask by recording what each listener receives. It
 * also checks that EmojiCompat ends up failed when its loader is an EmojiInitTask with no font
 * provider. recorder builds a dynamic proxy that appends each method name and then its arguments
 * to the shared calls list, so one flat list shows both order and values. The tests clear that
 * list between groups. Audio events go through a Handler on the main looper, so the test idles
 * that looper before asserting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.emoji2.text.EmojiCompat;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The media callbacks of the merged runnable (ExoPlayer) and its EmojiCompat font loader. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTaskMediaTest {
    private final List<Object> calls = new ArrayList<>();
    /**
     * Period id with ad group index 1, ad index 2 and window sequence number 7. The ad-loader case
     * expects the 1 and 2 to be passed on.
     */
    private final MediaSource.MediaPeriodId period = new MediaSource.MediaPeriodId("period", 1, 2, 7);

    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            // The proxy gets null args for a method without parameters, so only the name is
            // recorded then.
            if (args != null) {
                calls.addAll(Arrays.asList(args));
            }
            return null;
        }));
    }

    @Test
    public void playerEventsReachTheirListeners() {
        MediaSource.MediaPeriodId reading = new MediaSource.MediaPeriodId("reading");
        ImmutableList.Builder<MediaSource.MediaPeriodId> queue = ImmutableList.builder();
        queue.add(period, reading);
        // The test passes the builder itself, and the collector is expected to receive the built
        // list of both ids followed by the reading period.
        new DispatchTask(recorder(AnalyticsCollector.class), queue, reading).run();
        assertEquals(List.of("updateMediaPeriodQueueInfo", List.of(period, reading), reading), calls);

        calls.clear();
        MediaLoadData load = new MediaLoadData(1);
        MediaSourceEventListener sourceListener = new MediaSourceEventListener() {
            @Override
            public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId id, MediaLoadData data) {
                calls.add(List.of(windowIndex, id, data));
            }
        };
        // withParameters fixes window index 3 and the shared period, and the listener must receive
        // both along with the load data.
        new DispatchTask(22, new MediaSourceEventListener.EventDispatcher().withParameters(3, period), sourceListener, load).run();
        IOException drmError = new IOException("license");
        DrmSessionEventListener drmListener = new DrmSessionEventListener() {
            @Override
            public void onDrmSessionManagerError(int windowIndex, MediaSource.MediaPeriodId id, Exception error) {
                calls.add(List.of(windowIndex, id, error));
            }
        };
        new DispatchTask(7, new DrmSessionEventListener.EventDispatcher().withParameters(4, period), drmListener, drmError).run();
        assertEquals(List.of(List.of(3, period, load), List.of(4, period, drmError)), calls);

        calls.clear();
        Format format = new Format.Builder().setSampleMimeType("audio/mp4a-latm").build();
        DecoderReuseEvaluation reuse = new DecoderReuseEvaluation("aac", format, format, DecoderReuseEvaluation.REUSE_RESULT_YES_WITHOUT_RECONFIGURATION, 0);
        AudioRendererEventListener audio = recorder(AudioRendererEventListener.class);
        // The dispatcher posts to the main-looper handler, so nothing is recorded until the looper
        // is idled below.
        new DispatchTask(5, new AudioRendererEventListener.EventDispatcher(new Handler(Looper.getMainLooper()), audio), format, reuse).run();
        shadowOf(Looper.getMainLooper()).idle();
        // Two calls are expected: the one-argument overload with the format, then the two-argument
        // one that adds the reuse evaluation.
        assertEquals(List.of("onAudioInputFormatChanged", format, "onAudioInputFormatChanged", format, reuse), calls);

        calls.clear();
        IOException adError = new IOException("ad media");
        // Opcode 0 takes a Pair whose first element is the loader. The expected null first
        // argument of handlePrepareError matches the pair's null second element, and it is
        // followed by the period's 1 and 2 and the error.
        new DispatchTask(0, Pair.create(recorder(AdsLoader.class), null), period, adError).run();
        assertEquals(Arrays.asList("handlePrepareError", null, 1, 2, adError), calls);
    }

    @Test
    public void emojiFontLoadWithoutAProviderFailsEmojiCompat() {
        // The empty anonymous subclass makes the protected Config constructor callable. reset
        // installs the result as the global instance, which the last assertion checks.
        EmojiCompat emoji = EmojiCompat.reset(new EmojiCompat.Config(new EmojiInitTask(RuntimeEnvironment.getApplication())) {
        });
        // The state may still be LOADING right after reset, so the loop polls for up to five
        // seconds of uptime before asserting.
        long end = SystemClock.uptimeMillis() + 5000;
        while (emoji.getLoadState() == EmojiCompat.LOAD_STATE_LOADING && SystemClock.uptimeMillis() < end) {
            Thread.yield();
        }
        assertEquals(EmojiCompat.LOAD_STATE_FAILED, emoji.getLoadState());
        assertSame(emoji, EmojiCompat.get());
    }
}
