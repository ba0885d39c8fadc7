/*
 * Checks the separate jobs of the one PlatformBridge instance, each driven through the library
 * object that calls it where there is one: a subtitle renderer, a crash-settings cache, a task
 * continuation, a coroutine fetch, and typeface and codec lookups. Other jobs go through Companion
 * functions that parse a response, move a range of groups and unlink an ordered entry. The tests
 * share only that bridge and a few static holders, UnityPlayer's fields and TrackedEntries.state,
 * which the tests that use them reset first. Each test builds its inputs, calls the bridge, and
 * checks the result by value or by identity.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;
import com.singular.unitybridge.SingularUnityBridge;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** PlatformBridge's jobs, each through the host that calls it where there is one. */
@RunWith(RobolectricTestRunner.class)
public class PlatformBridgeTest {
    /**
     * One shared instance from the Companion; it needs no per-test setup, and tests that touch
     * static state reset that state themselves.
     */
    private final PlatformBridge bridge = PlatformBridge.Companion.getINSTANCE();

    /**
     * Builds a format that carries only the MIME type, then keeps just the format-support bits of
     * the renderer's capability flags so callers can compare them with the C.FORMAT_* constants.
     */
    private static int support(TextRenderer renderer, String mimeType) throws Exception {
        return RendererCapabilities.getFormatSupport(renderer.supportsFormat(new Format.Builder().setSampleMimeType(mimeType).build()));
    }

    @Test
    public void textRendererTakesTheSubtitleTypesThatTheBridgeDecodes() throws Exception {
        // The bridge is passed as the renderer's decoder factory, so the renderer's answer
        // reflects what the bridge can decode.
        TextRenderer renderer = new TextRenderer(cues -> { }, Looper.getMainLooper(), bridge);
        assertEquals(C.FORMAT_HANDLED, support(renderer, "text/vtt"));
        // An unknown text subtype is still text, so the renderer reports an unsupported subtype
        // rather than an unsupported type.
        assertEquals(C.FORMAT_UNSUPPORTED_SUBTYPE, support(renderer, "text/x-unknown"));
        assertEquals("com.google.android.exoplayer2.text.webvtt.WebvttDecoder",
                bridge.createDecoder(new Format.Builder().setSampleMimeType("text/vtt").build()).getClass().getName());
    }

    @Test
    public void cachedCrashSettingsAreParsedWithDefaultsAndTheBridgesClock() throws Exception {
        FileStore store = new FileStore(RuntimeEnvironment.getApplication());
        ValueHolder2 cache = new ValueHolder2(store);
        // Nothing has been written yet, so reading the cache gives null.
        assertEquals(null, cache.readCachedSettings());
        // Only cache_duration, an empty session object and one feature flag are given; every other
        // setting has to come from the defaults.
        Files.writeString(store.getCommonFile("com.crashlytics.settings.json").toPath(),
                "{\"cache_duration\":10,\"session\":{},\"features\":{\"collect_anrs\":true}}");
        // The time is taken before parsing, so a cache_duration of 10 must put the expiry between
        // this time plus 10 000 ms and the bridge's clock plus 10 000 ms.
        long before = System.currentTimeMillis();
        CrashSettings settings = bridge.parseSettings(bridge, cache.readCachedSettings());
        assertTrue(settings.expiresAtMillis >= before + 10_000 && settings.expiresAtMillis <= bridge.getTime() + 10_000);
        // The empty session object still yields a custom-exception limit of 8, and collect_reports
        // comes out true while collect_build_ids comes out false.
        assertEquals(8, settings.session.maxCustomExceptionEvents);
        assertTrue(settings.features.collectReports && settings.features.collectAnrs && !settings.features.collectBuildIds);
        assertEquals(1.2, settings.onDemandBackoffBase, 0);
    }

    @Test
    public void recursionIsCutToTenCopiesOfItsLoop() {
        // Thirty frames alternate a and b, a two-frame loop repeated 15 times, with main below
        // them.
        StackTraceElement a = new StackTraceElement("C", "a", "C.java", 1);
        StackTraceElement b = new StackTraceElement("C", "b", "C.java", 2);
        StackTraceElement top = new StackTraceElement("C", "main", "C.java", 3);
        StackTraceElement[] frames = new StackTraceElement[31];
        for (int i = 0; i < 30; i++) {
            frames[i] = i % 2 == 0 ? a : b;
        }
        frames[30] = top;
        StackTraceElement[] trimmed = bridge.collapseRepeatedFrames(frames);
        // Ten copies of the two-frame loop make 20 frames, and main keeps its place as the 21st.
        assertEquals(21, trimmed.length);
        assertSame(top, trimmed[20]);
        StackTraceElement[] plain = {a, b, top};
        // A trace with no repetition comes back as the same array object.
        assertSame(plain, bridge.collapseRepeatedFrames(plain));
    }

    @Test
    public void registrationBundlesBecomeIdsOrFailTheTask() throws Exception {
        Bundle registered = new Bundle();
        registered.putString("registration_id", "token-1");
        // The bridge serves as the continuation, so a bundle holding registration_id yields that
        // string as the task's result.
        assertEquals("token-1", Tasks.forResult(registered).continueWith(Runnable::run, bridge).getResult());
        Bundle reset = new Bundle();
        reset.putString("error", "RST");
        // The error entry RST fails the continued task with an IOException whose message is
        // INSTANCE_ID_RESET, instead of giving a value.
        Exception failure = Tasks.forResult(reset).continueWith(Runnable::run, bridge).getException();
        assertEquals("INSTANCE_ID_RESET", failure.getMessage());
        assertTrue(failure instanceof IOException);
    }

    @Test
    public void installationInfoKeepsTheIdWhenTheTokenFails() throws Exception {
        // The id lookup succeeds while the token lookup fails with an IOException.
        FirebaseInstallationsApi installations = new FirebaseInstallationsApi() {
            public Task<String> getId() { return Tasks.forResult("fid-1"); }
            public Task<InstallationTokenResult> getToken(boolean refresh) { return Tasks.forException(new IOException("offline")); }
            public Task<Void> delete() { return Tasks.forResult(null); }
            public FidListenerHandle registerFidListener(FidListener listener) { return () -> { }; }
        };
        // runBlocking drives the suspend function; the lambda passes its continuation as
        // fetchInstallationInfo's last argument.
        InstallationIdentity identity = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> bridge.fetchInstallationInfo(installations, cont));
        assertEquals("fid-1", identity.fid);
        // The failed token becomes an empty string, and the id is kept.
        assertEquals("", identity.authToken);
    }

    @Test
    public void customSdidReachesTheGameTwice() {
        // currentActivity and sentMessages are static, so the activity is set and old messages are
        // cleared before the call.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.sentMessages.clear();
        SingularUnityBridge.setCustomSdid("sdid-7");
        // Draining the main looper runs whatever was posted to it; after that both messages must
        // be present, in this order.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("SingularSDKObject.DidSetSdid(sdid-7)", "SingularSDKObject.SdidReceived(sdid-7)"), UnityPlayer.sentMessages);
    }

    @Test
    public void typefacesFollowWeightAndFamily() {
        // Normal weight with style 0 gives the shared default typeface object itself, and weight
        // 700 with style 1 gives bold italic.
        assertSame(Typeface.DEFAULT, bridge.createTypeface(FontWeightSpec.NORMAL, 0));
        assertEquals(Typeface.BOLD_ITALIC, bridge.createTypeface(new FontWeightSpec(700), 1).getStyle());
        // Weight 300 is not bold, so loading the family with style 1 keeps only italic.
        assertEquals(Typeface.ITALIC, bridge.loadFamilyTypeface(() -> "sans-serif", new FontWeightSpec(300), 1).getStyle());
    }

    @Test
    public void codecAndExtractorLookupsAnswerForThisPlatform() {
        // With the secure-playback feature, AVC is reported as supported and HEVC is not.
        assertTrue(bridge.isSecureAvcPlaybackSupported("secure-playback", "video/avc", new android.media.MediaCodecInfo.CodecCapabilities()));
        assertTrue(!bridge.isSecureAvcPlaybackSupported("secure-playback", "video/hevc", new android.media.MediaCodecInfo.CodecCapabilities()));
        // The bridge's codec count has to match the platform's MediaCodecList.
        assertEquals(android.media.MediaCodecList.getCodecCount(), bridge.getCodecCount());
        // Here the extractor constructor lookup ends in ClassNotFoundException.
        assertThrows(ClassNotFoundException.class, bridge::loadExtractorConstructor);
    }

    @Test
    public void oneDtIdIsReadOnlyFromItsProperty() {
        // The value and refresh time are read only when propertyName is OneDTID.
        OneDtResult result = PlatformBridge.Companion.parseOneDtResponse(
                "{\"data\":{\"propertyName\":\"OneDTID\",\"propertyValue\":\"abc\",\"refreshTime\":60}}");
        assertEquals("abc", result.value);
        assertEquals(60L, result.refreshTime);
        // Another property name leaves refreshTime at -1, and text that is not JSON gives an empty
        // value.
        assertEquals(-1L, PlatformBridge.Companion.parseOneDtResponse("{\"data\":{\"propertyName\":\"other\"}}").refreshTime);
        assertEquals("", PlatformBridge.Companion.parseOneDtResponse("not json").value);
    }

    @Test
    public void aGroupMovesWithItsChildrenSlotsAndAnchors() {
        // Source: group 0 (two nodes below it) holding groups 1 and 2, then group 3; one slot each.
        GroupWriter source = new GroupWriter(new int[] {10, 2, -1, 3, 0, 11, 0, 0, 1, 1, 12, 0, 0, 1, 2, 13, 0, -1, 1, 3},
                new Object[] {"a", "b", "c", "d"});
        // inner marks group 1, which is inside the moved range; after marks group 3, which is
        // outside it.
        GroupAnchor inner = new GroupAnchor(1);
        GroupAnchor after = new GroupAnchor(3);
        source.anchors.add(inner);
        source.anchors.add(after);
        // The target holds one group and one slot, with its cursor just past both, so moved groups
        // and slots are appended after them.
        GroupWriter target = new GroupWriter(new int[] {20, 0, -1, 1, 0}, new Object[] {"t"});
        target.currentGroup = 1;
        target.currentSlot = 1;

        // Moving group 0 takes its whole subtree of three groups, and only the anchors inside that
        // subtree are returned and carried to the target.
        assertEquals(List.of(inner), PlatformBridge.Companion.moveCueRange(source, 0, target, false, true));
        // Each group takes five ints, so after the target's one group the moved keys sit at 5, 10
        // and 15.
        assertEquals(List.of(10, 11, 12), List.of(target.groups[5], target.groups[10], target.groups[15]));
        // Parents become relative to the target: the moved root gets -1, and its children point to
        // 1, the root's new index.
        assertEquals(List.of(-1, 1, 1), List.of(target.groups[7], target.groups[12], target.groups[17]));
        // Slot indexes shift by the target's one existing slot, so 0, 1 and 2 become 1, 2 and 3.
        assertEquals(List.of(1, 2, 3), List.of(target.groups[9], target.groups[14], target.groups[19]));
        assertArrayEquals(new Object[] {"t", "a", "b", "c"}, target.slots);
        // The inner anchor moves from 1 to 2, one past the root's new index.
        assertEquals(2, inner.location);
        assertEquals(List.of(inner), target.anchors);
        // The moved root's node count of 2 is added to the target's, and the current group
        // advances past the three new groups to 4.
        assertEquals(2, target.nodeCount);
        assertEquals(4, target.currentGroup);
        // The source keeps only group 3, now at index 0 with its slot d, and the after anchor
        // follows it to 0.
        assertEquals(1, source.effectiveSize());
        assertEquals(13, source.groups[0]);
        assertEquals("d", source.slots[0]);
        assertEquals(0, after.location);
    }

    @Test
    public void removingAnEntryRelinksItsNeighbours() {
        // TrackedEntries.state is static, so it is reset to the empty set first.
        TrackedEntries.state.setValue(OrderedEntrySet.EMPTY);
        TrackedKey a = new TrackedKey() { };
        TrackedKey b = new TrackedKey() { };
        TrackedKey c = new TrackedKey() { };
        TrackedEntries.add(a);
        TrackedEntries.add(b);
        TrackedEntries.add(c);
        // Removing the middle entry links a and c to each other directly.
        PlatformBridge.Companion.removeEntry(b);
        OrderedEntrySet set = (OrderedEntrySet) TrackedEntries.state.getValue();
        assertEquals(2, set.map.size);
        assertSame(c, ((EntryLinks) set.map.get(a)).next);
        assertSame(a, ((EntryLinks) set.map.get(c)).previous);
        // Removing the head leaves c as both first and last, and its previous link becomes
        // ChainEnd.marker.
        PlatformBridge.Companion.removeEntry(a);
        set = (OrderedEntrySet) TrackedEntries.state.getValue();
        assertSame(c, set.first);
        assertSame(c, set.last);
        assertSame(ChainEnd.marker, ((EntryLinks) set.map.get(c)).previous);
    }
}
