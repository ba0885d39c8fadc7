/*
 * Robolectric tests that run several SDK pieces through real Android framework code. The pieces
 * are a network request against a local HTTP server, consent mediation across partner appliers and
 * targets, a preferences DataStore edit run from a blocking coroutine, ad callbacks, preference
 * writes, activity start intents, VAST XML reading, companion events, element actions on a
 * rendering controller, animation event filtering, base64 image decoding and cached media
 * metadata. Most tests build their own objects from the one shared application context. The
 * mediation test and the permission-click test also touch static state: a listener list and a
 * request builder, which each test clears or resets to null at its end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;
import android.util.Xml;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.moloco.sdk.internal.d0;
import com.moloco.sdk.internal.ortb.model.h;
import com.moloco.sdk.internal.ortb.model.y;
import com.moloco.sdk.internal.publisher.c0;
import com.moloco.sdk.internal.publisher.l1;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.n1;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.n;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.b;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.d;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s;
import com.usercentrics.sdk.UsercentricsServiceConsent;
import com.usercentrics.sdk.mediation.MediationFacade;
import com.usercentrics.sdk.mediation.data.ConsentApplied;
import com.usercentrics.sdk.mediation.data.MediationResultPayload;
import com.usercentrics.sdk.v2.settings.data.CCPASettings;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import io.bidmachine.h1;
import io.bidmachine.iab.utils.j;
import io.bidmachine.rendering.internal.animation.a;
import io.bidmachine.rendering.internal.controller.z;
import io.bidmachine.rendering.internal.repository.k;
import io.bidmachine.rendering.model.l;
import io.bidmachine.util.cache.MediaFileMetadata;
import io.bidmachine.util.cache.MediaFileMetadataManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskCoroutineTest {
    /**
     * The Robolectric application is the context for the files and cache directories, the shared
     * preferences and the activity starts used below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aRequestHandsTheResponseTextToItsParserEvenForAnErrorStatus() throws Exception {
        // Port 0 lets the operating system pick a free port, and the request URL reads it back
        // through getAddress, so the test never depends on a fixed port.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p", exchange -> {
            // The declared length 6 matches the six bytes of "denied" written next. The 403 status
            // checks that an error response body still reaches the parser instead of being
            // dropped.
            exchange.sendResponseHeaders(403, 6);
            exchange.getResponseBody().write("denied".getBytes());
            exchange.close();
        });
        server.start();
        List<Object> got = new ArrayList<>();
        // Passing Runnable::run as the executor runs the queued work on the calling thread, so got
        // is already filled when the server stops and the assertion reads it.
        new io.bidmachine.util.network.NetworkRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/p", 2, Map.of(), Map.of(), 3,
                null, new com.moloco.sdk.internal.publisher.nativead.n(null, "tag", null, List.of()), new com.moloco.sdk.internal.publisher.u0(10),
                new com.moloco.sdk.acm.services.d((kotlin.jvm.functions.Function1<Object, Object>) got::add, 13), null).enqueue(Runnable::run);
        server.stop(0);
        assertEquals(List.of("denied"), got);
    }

    @Test
    public void mediationPassesConsentsToPartnersAndTargetsWithGranularOutcomesFirst() throws Exception {
        // calls records the order in which the target and the partner applier are invoked; the
        // assertion below fixes granular first, then the partners, then the per-service target.
        List<String> calls = new ArrayList<>();
        MediationTarget target = new MediationTarget() {
            public Integer purposeId() { return 1; }
            // Granular consent always succeeds here, which yields the "(Granular Signal)" entry
            // with mediated true.
            public boolean applyGranular(GranularConsent consent) { calls.add("granular " + consent.getStorage()); return true; }
            public String displayName() { return "Firebase"; }
            public boolean applyConsent(boolean consent, Object regulation) { calls.add("firebase " + consent); return true; }
        };
        PartnerConsentApplier adjust = new PartnerConsentApplier() {
            public boolean applyAdjust(boolean consent) { calls.add("adjust " + consent); return true; }
            // Refusing granular consent yields the "(Adjust Signal)" entry with mediated false and
            // the "Unable to pass Granular consent" log line checked below.
            public boolean applyAdjustGranular(GranularConsent consent) { return false; }
            public boolean applyPartner(String partner, boolean consent) { calls.add(partner + " " + consent); return true; }
        };
        List<String> log = new ArrayList<>();
        // The registry maps the service id "svc" to the target and nests the partner applier with
        // purpose list [1] and its template id. A consent whose id has no entry, such as "none",
        // produces no applied entry.
        Quadruple registry = new Quadruple(null, Map.of("svc", target), List.of(target),
                new Quadruple(null, adjust, List.of(1), "Jy6PlrM3"));
        // Four state flows feed the mediator: CCPA settings enabled, a CCPA store that is not
        // opted out, "CCPA" as the active option, and an applier whose error callback writes each
        // message to log.
        ConsentMediator mediator = new ConsentMediator(new ConsentMediator.Container(
                StateFlowKt.MutableStateFlow(new SettingsSnapshot(new UsercentricsSettings(null, new CCPASettings(true)))),
                StateFlowKt.MutableStateFlow(new CcpaStore(new CcpaStore.Status(false))),
                StateFlowKt.MutableStateFlow(new ConsentOptions("CCPA")),
                StateFlowKt.MutableStateFlow(new MediationApplier(registry, (message, error) -> log.add(message)))));
        List<Object> events = new ArrayList<>();
        // The listener is static state shared across tests, so it is cleared at the end of this
        // test.
        ConsentEvents.mediationResult.listeners.add(payload -> events.add(payload));

        // Services sent as false still come out as true in the calls and the applied list, because
        // of the not-opted-out CCPA state. Purpose 1 carries the granular signal set {1, 3, 4}.
        MediationResultPayload result = new MediationFacade(mediator).mediate(List.of(
                new UsercentricsServiceConsent("Jy6PlrM3", true), new UsercentricsServiceConsent("ocv9HNX_g", false),
                new UsercentricsServiceConsent("svc", false), new UsercentricsServiceConsent("none", true)),
                new GranularSignals(Map.of(1, new PurposeSignal(Set.of(1, 3, 4))), true));

        // Not opted out under CCPA: every service counts as consented.
        assertEquals(List.of("granular true", "adjust true", "facebook true", "firebase true"), calls);
        List<String> names = new ArrayList<>();
        // Each entry is flattened to name/templateId/mediated. The two granular entries have an
        // empty template id, which gives the double slash.
        for (ConsentApplied applied : result.applied) {
            names.add(applied.name + "/" + applied.templateId + "/" + applied.mediated);
        }
        assertEquals(List.of("Firebase (Granular Signal)//true", "Firebase (Adjust Signal)//false", "Adjust/Jy6PlrM3/true",
                "Facebook/ocv9HNX_g/true", "Firebase/svc/true"), names);
        // Log positions 1 and 3 line up with the applied entries at the same positions: the
        // refused granular signal and the Facebook service.
        assertEquals("[Mediation] Applied Facebook - Consent is TRUE", log.get(3));
        assertTrue(log.get(1).contains("Unable to pass Granular consent"));
        // The event carries the same payload instance that mediate returned, not a copy.
        assertSame(result, events.get(0));
        ConsentEvents.mediationResult.listeners.clear();
    }

    @Test
    public void dataStoreEditStoresTheLong() throws Exception {
        File file = new File(context.getFilesDir(), "edit.preferences_pb");
        // No corruption handler and no migrations are given. The file producer points the store at
        // a file under the app's files directory, and writes run on the IO dispatcher.
        DataStore<Preferences> store = PreferenceDataStoreFactory.INSTANCE.create(null, List.of(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), () -> file);
        Preferences.Key<Long> key = PreferencesKeys.longKey("launches");
        // runBlocking takes the lambda as a suspend function whose second argument is the
        // continuation. The edit's result is the updated Preferences snapshot, so the new value
        // can be read from it directly.
        Preferences edited = (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> HelperUtilsKt.executeInScope(store, new MultiTaskCoroutine(key, 3L, null, 1), cont));
        assertEquals(Long.valueOf(3), edited.get(key));
    }

    @Test
    public void molocoAdLoadedAndForwardedListener() throws Exception {
        l1 listener = new l1();
        y bid = new y("<vast/>", 1.5f, new h("data"));
        c0 ad = new c0("unit", bid);
        // After the load callback, the flag k is expected to be set and the listener to hold one
        // loaded entry with the unit id "unit" and the bid's 1.5 revenue.
        ad.onLoaded(listener, bid);
        assertTrue(ad.k);
        assertEquals("unit", listener.loaded.get(0).getAdUnitId());
        assertEquals(1.5f, listener.loaded.get(0).getRevenue(), 0f);

        d0 callback = new d0();
        // Forwarding hands the same callback and bid.d instances to the listener unchanged, which
        // assertSame checks by identity.
        ad.forwardLoad(listener, callback, bid.d);
        assertSame(callback, listener.callback);
        assertSame(bid.d, listener.bid);
    }

    @Test
    public void molocoPreferenceWriteStoresLongsAsTextAndSkipsOtherTypes() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("moloco", Context.MODE_PRIVATE);
        com.moloco.sdk.internal.services.e service = new com.moloco.sdk.internal.services.e(prefs);
        // An int is stored as an int and read back with getInt.
        service.set("n", 7);
        // A Long is stored as its decimal text, so reading it needs getString; getLong would not
        // find a long under this key.
        service.set("l", 9L);
        // A list is not a stored type, so the key is never written.
        service.set("list", List.of(1));
        assertEquals(7, prefs.getInt("n", 0));
        assertEquals("9", prefs.getString("l", null));
        assertFalse(prefs.contains("list"));
    }

    @Test
    public void molocoVastActivityStartCarriesThePlayerOptions() throws Exception {
        s options = new s();
        options.b = true;
        options.c = 5;
        options.j = new s.AutoInline(true, "link", null, false);
        VastActivity.start(context, options, "bundle");
        // Robolectric records the started intent instead of launching it, so the test can inspect
        // the extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VastActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("SKIP_ENABLED", false));
        // The default is true, so reading false proves that the extra was written as false.
        assertFalse(intent.getBooleanExtra("ANDROID_AUTOINLINE_FORCE_FULLSCREEN", true));
        assertFalse(intent.hasExtra("ANDROID_AUTOINLINE_CLICKTHROUGH"));
        assertEquals("bundle", intent.getStringExtra("BUNDLE_ID"));
        // The flags must be exactly NEW_TASK. Android requires that flag when an activity is
        // started from a non-activity context such as the application.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void molocoVastTagReaderKeepsTrimmedTextAndSkipsChildTags() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // The body mixes a child element, spaces and newlines around the URL, so both skipping and
        // trimming are exercised.
        parser.setInput(new StringReader("<MediaFile> <x>inner</x>\n  http://a/v.mp4 \n</MediaFile>"));
        // Only the element's own text is returned, trimmed. The child's "inner" text is not
        // included.
        assertEquals("http://a/v.mp4", com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l1.readText(parser));
    }

    @Test
    public void molocoCompanionEventsBecomeAdEvents() throws Exception {
        n1 tracker = new n1();
        n ad = new n(new n.Companion(List.of("http://t/click"), tracker));
        u holder = new u();
        // The first event carries "pos"; it is expected to become the first ad event, with "pos"
        // in its field a.
        ad.onCompanionEvent(new d("pos"), holder);
        ad.onCompanionEvent(b.INSTANCE, holder);
        // The click URL from the companion is fired exactly once over the two events.
        assertEquals(List.of("http://t/click"), tracker.fired);
        assertEquals("pos", ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c) ad.events.get(0)).a);
        assertTrue(holder.a.destroyed);
    }

    @Test
    public void renderingElementActionsRunOnTheirElementOrReportWhy() throws Exception {
        // The controller is built without its collaborators; only its element map, error list and
        // main-thread work are used here.
        z controller = new z(null, null, null);
        List<Object> done = new ArrayList<>();
        io.bidmachine.rendering.internal.adform.a form = new io.bidmachine.rendering.internal.adform.a("ad");
        controller.elements.put("ad", form);
        // A lambda stands in for an element, adding each start callback it receives to done.
        controller.elements.put("video", (io.bidmachine.rendering.internal.q) done::add);
        j click = new j(1, 2);
        controller.simulateClick("ad", click);
        controller.start("video", "cb");
        // "ad" holds an element that is not a TargetObject, so resolving a click on it reports an
        // error instead of acting.
        controller.onClickResolved("ad", new io.bidmachine.util.f(0, 0));
        // Starting an id missing from the element map reports "no element" with that id.
        controller.start("gone", null);
        // Idling the main looper runs any work the controller posted to it before the lists are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(click), form.clicks);
        assertEquals(List.of("cb"), done);
        assertEquals(List.of("onClickResolved: ad is not a TargetObject", "start: no element gone"), controller.errors);
    }

    @Test
    public void aTargetClickRunsThePhaseActionsThatItsGroupsAllowAfterThePermissionRequest() throws Exception {
        io.bidmachine.server.BidMachineServer server = new io.bidmachine.server.BidMachineServer().start();
        // A copy-on-write list lets the wait loop read it while listener callbacks append to it.
        List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The dynamic proxy implements the listener interface and records each call as its method
        // name plus its first argument, if any.
        z controller = new z(context, java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{io.bidmachine.rendering.internal.controller.AdController.Listener.class}, (proxy, method, args) -> {
                heard.add(method.getName() + (args == null ? "" : " " + args[0]));
                return null;
            }), null);
        controller.elements.put("cta", (io.bidmachine.rendering.internal.s) params -> { });
        android.view.View cover = new android.view.View(context);
        // "cover" is a view target that the click is expected to hide (GONE).
        controller.controller.targets.put("cover", cover);
        // Only "video" is marked as an active group before the phase starts.
        controller.groups.activeGroups.add("video");
        // A non-null builder is set so the tracking action can send its request; it is reset to
        // null after the wait.
        io.bidmachine.rendering.RenderingSettings.networkRequestBuilder = new Object();
        // One OnClick list carries six actions, each with a type number, an optional target, an
        // optional value and its groups. The expected results are: cta shown, cover hidden, one
        // hit on /track/permission, then the listener calls onValueChanged 2.5 and
        // onComponentResolved null.
        controller.startPhase(new io.bidmachine.rendering.internal.controller.AdPhase(new io.bidmachine.rendering.internal.controller.AdPhase.Parts(
            List.of("cta"), List.of(), List.of()), Map.of(io.bidmachine.rendering.model.EventType.OnClick, List.of(
                new io.bidmachine.rendering.model.EventAction(8, "cta", null, List.of("video")),
                new io.bidmachine.rendering.model.EventAction(15, "cover", null, List.of()),
                new io.bidmachine.rendering.model.EventAction(17, null, "2.5", List.of("default")),
                new io.bidmachine.rendering.model.EventAction(19, null, null, List.of("hidden")),
                new io.bidmachine.rendering.model.EventAction(21, null, server.getUrl() + "/track/permission", List.of()),
                new io.bidmachine.rendering.model.EventAction(22, null, null, List.of())))));
        controller.onClickResolved("cta", new io.bidmachine.util.f(0, 0));
        // The click's effects arrive asynchronously, so the test polls until both listener calls,
        // the shown cta and the hidden cover are all present.
        io.bidmachine.SdkInitWaterfallTest.waitFor(() -> heard.size() == 2 && controller.controller.shownTargets.contains("cta")
            && cover.getVisibility() == android.view.View.GONE);
        io.bidmachine.rendering.RenderingSettings.networkRequestBuilder = null;
        server.stop();
        assertEquals(List.of("/track/permission"), server.trackedUrls);
        // The listener calls are expected in this order, the value change before the component
        // resolution.
        assertEquals(List.of("onValueChanged 2.5", "onComponentResolved null"), heard);
    }

    @Test
    public void animationEventsAreSwallowedWhileTheViewAnimates() throws Exception {
        a animations = new a();
        a running = new a();
        // The flag e is set on the entry that animations.d holds under id 4.
        running.e.set(true);
        animations.d.put(4, running);
        h1 dispatcher = new h1(new io.bidmachine.rendering.internal.animation.b(animations, () -> -1));
        List<Object> heard = new ArrayList<>();
        dispatcher.g.put(io.bidmachine.rendering.model.z.ANIMATION_START, List.of(args -> heard.add(args[0])));
        // Id 4 has a running entry, so this event is expected to be swallowed. Id 5 has no entry,
        // so it reaches the handler.
        dispatcher.dispatch(io.bidmachine.rendering.model.z.ANIMATION_START, 4);
        dispatcher.dispatch(io.bidmachine.rendering.model.z.ANIMATION_START, 5);
        assertEquals(List.of(5), heard);
    }

    @Test
    public void base64ImageDecodesOrFails() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3x2 bitmap is compressed to PNG so that a real image survives the base64 round trip.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        k repository = new k(null);
        Object image = repository.decodeImage(new l(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)), new BitmapFactory.Options());
        // decodeImage returns a Kotlin Result, which is boxed as Object on the Java side. The
        // reflective unbox-impl call reaches the Bitmap so its width of 3 can be checked.
        assertEquals(3, ((Bitmap) Result.class.getMethod("unbox-impl").invoke(image)).getWidth());
        // The input starts with padding, so it is not valid base64, and a Failure holding the
        // decoding message is expected.
        Object failed = repository.decodeImage(new l("=abc"), new BitmapFactory.Options());
        assertEquals("Failure(java.lang.Exception: Can't decode image from base64)", failed.toString());
    }

    @Test
    public void mediaMetadataIsRebuiltFromTheFileThenReadBackFromItsJson() throws Exception {
        File file = new File(context.getCacheDir(), "clip.mp4");
        // 2048 zero bytes are enough; only the file's size is checked, not its content.
        Files.write(file.toPath(), new byte[2048]);
        // No metadata file exists yet, so the metadata is built from the file itself and written
        // out as JSON.
        MediaFileMetadata rebuilt = new MediaFileMetadataManager().getMetadata(file);
        assertEquals(2048, rebuilt.getSize());
        // The JSON is pretty-printed with a two-space indent, which this substring match depends
        // on.
        assertTrue(Files.readString(MediaFileMetadataManager.Companion.metaFile(file).toPath()).contains("\n  \"size\": 2048"));
        // This second read comes from the JSON written above, so lastViewDate must match the
        // rebuilt value.
        MediaFileMetadata read = new MediaFileMetadataManager().getMetadata(file);
        assertEquals(rebuilt.getLastViewDate(), read.getLastViewDate());
        // A path with no file behind it yields null.
        assertNull(new MediaFileMetadataManager().getMetadata(new File(file.getPath() + "x")));
    }
}
