/*
 * Runs each kind of SuspendBlock job through runBlocking with a payload and checks the effect on
 * that payload. The jobs cover disk and download cache clean-up, callable and payload runners,
 * bitmap decoding, and image request clean-up on view detach. They also cover several ad SDK
 * housekeeping jobs and BidMachine image, task and phase work. The helper builds a SuspendBlock
 * from the payload and an integer kind, so the kind picks the job and the payload is what it acts
 * on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import coil.request.ViewTargetRequestDelegate;

import com.moloco.sdk.acm.eventprocessing.d;
import com.moloco.sdk.acm.eventprocessing.h;
import com.moloco.sdk.acm.services.ApplicationLifecycleObserver;
import com.moloco.sdk.internal.ilrd.n;
import com.moloco.sdk.internal.ilrd.p;
import com.moloco.sdk.internal.services.init.InitCache;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdProcessor;
import io.bidmachine.MediaAssetType;
import io.bidmachine.nativead.NativeAssetConfig;
import io.bidmachine.nativead.tasks.ImageDownloadTask;
import io.bidmachine.rendering.ImageLoader;
import io.bidmachine.rendering.internal.animation.Animation;
import io.bidmachine.rendering.internal.controller.AdPhase;
import io.bidmachine.rendering.internal.controller.z;
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager;
import io.bidmachine.utils.BidError;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SuspendBlock's coroutine kinds, each job through the SDK piece that launches it. */
@RunWith(RobolectricTestRunner.class)
public class SuspendBlockTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * runBlocking waits on the calling thread until the block finishes and returns its result, so
     * assertions can follow directly. The null middle argument is passed straight to the
     * constructor.
     */
    private static Object run(Object payload, int kind) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SuspendBlock(payload, null, kind));
    }

    @Test
    public void cacheMaintenanceTrimsRebuildsTheJournalAndCleansDownloads() throws Exception {
        File dir = folder.newFolder("disk");
        File old = new File(dir, "old");
        File recent = new File(dir, "recent");
        Files.write(old.toPath(), new byte[3]);
        Files.write(recent.toPath(), new byte[3]);
        // The two files hold 6 bytes against the limit of 4 given to the cache. The older
        // modification time makes old the file that is removed.
        old.setLastModified(1000L);
        JournaledDiskCache cache = new JournaledDiskCache(dir, 4);
        // With the count set to 1999, this run also rebuilds the journal. The count drops to 0,
        // and the journal keeps one CLEAN line for the file that remains.
        cache.operationsSinceRebuild = 1999;
        run(cache, 3);
        assertFalse(old.exists());
        assertTrue(recent.exists());
        assertEquals(0, cache.operationsSinceRebuild);
        assertEquals("CLEAN recent 3\n", new String(Files.readAllBytes(new File(dir, "journal").toPath())));

        File downloads = folder.newFolder("downloads");
        Files.write(new File(downloads, "a.mp4").toPath(), new byte[1]);
        // Kind 27 empties the download folder.
        run(new DownloadCache(downloads, new io.bidmachine.util.log.b()), 27);
        assertEquals(0, downloads.list().length);
    }

    @Test
    public void runnersCallTheirPayload() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        // The runnable may run off the test thread, so the test waits on a latch with a
        // five-second limit.
        new CoroutineTaskManager().execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Kind 2 calls the Callable and returns its value, kind 6 returns the payload unchanged,
        // and kind 18 returns Unit.
        assertEquals("called", run((Callable<String>) () -> "called", 2));
        assertEquals("payload", run("payload", 6));
        assertSame(Unit.INSTANCE, run("payload", 18));
    }

    @Test
    public void bitmapDecodeGivesTheImage() throws Exception {
        File png = folder.newFile("image.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 3 by 2 PNG is written so the loader decodes actual image data from a file
            // URI.
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(3, new ImageLoader(context).load(png.toURI().toString()).getWidth());
    }

    @Test
    public void imageRequestCleanupCancelsTheJobAndStopsObserving() throws Exception {
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(() -> null);
        class Target implements coil.target.ViewTarget<android.view.View>, DefaultLifecycleObserver {
            public android.view.View getView() { return null; }
        }
        Target target = new Target();
        Job job = JobKt.Job(null);
        // The real delegate; its image loader and request are not read by dispose().
        ViewTargetRequestDelegate request = new ViewTargetRequestDelegate(null, null, target, lifecycle, job);
        lifecycle.addObserver(target);
        lifecycle.addObserver(request);
        TargetRequestManager manager = new TargetRequestManager();
        manager.currentRequest = request;
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.view.View view = new android.view.View(activity);
        // Removing the view from its parent fires the detach callback. That callback disposes the
        // current request, which cancels the job, drops both lifecycle observers and clears
        // currentRequest.
        view.addOnAttachStateChangeListener(manager);
        activity.setContentView(view);
        ((android.view.ViewGroup) view.getParent()).removeView(view);
        assertTrue(job.isCancelled());
        assertEquals(0, lifecycle.getObserverCount());
        assertNull(manager.currentRequest);
    }

    @Test
    public void molocoHousekeepingFlushesOnBackgroundAndKeepsItsServices() throws Exception {
        AtomicInteger flushes = new AtomicInteger();
        // Counts calls of a(), so the test can see each flush.
        com.moloco.sdk.acm.eventprocessing.c repository = new com.moloco.sdk.acm.eventprocessing.c() {
            public void h(Object ad, io.bidmachine.util.viewabilitytracker.model.a state,
                          io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec event) {
            }

            public void a() {
                flushes.incrementAndGet();
            }
        };
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(() -> null);
        d starter = new d(lifecycle, new ApplicationLifecycleObserver(repository));
        run(starter, 12);
        // Running kind 12 twice still leaves one observer, so a repeated start does not add it
        // again.
        run(starter, 12);
        assertEquals(1, lifecycle.getObserverCount());
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        // The test expects one counted call from this move down to CREATED and another from
        // running the processor with kind 10.
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        h processor = new h();
        processor.a = repository;
        run(processor, 10);
        assertEquals(2, flushes.get());

        // The token is "v1:" followed by three dot-separated parts, with the Base64 claims in the
        // middle. Kind 13 reads exp 1234 from those claims, and a string without that shape gives
        // the other result type.
        String claims = Base64.encodeToString("{\"exp\":1234}".getBytes(), Base64.NO_WRAP);
        assertEquals(1234L, ((com.moloco.sdk.internal.bidtoken.a) ((com.moloco.sdk.internal.n0) run("v1:h." + claims + ".s", 13)).a).a);
        assertTrue(run("broken", 13) instanceof com.moloco.sdk.internal.m0);

        Thread.UncaughtExceptionHandler previous = (thread, error) -> { };
        Thread.setDefaultUncaughtExceptionHandler(previous);
        com.moloco.sdk.internal.error.crash.CrashReporter crashes = new com.moloco.sdk.internal.error.crash.CrashReporter(null);
        // start runs twice, and the handler installed by the first call is captured between the
        // two calls. The default handler that was in place before is kept in the aggregator.
        crashes.start();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        crashes.start();
        // Resets the process-wide default handler so later tests do not run with the reporter's
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertSame(previous, crashes.aggregator.b);
        assertTrue(installed instanceof com.moloco.sdk.internal.error.crash.a);

        List<String> revenue = new CopyOnWriteArrayList<>();
        n ready = new n("max", com.moloco.sdk.internal.ilrd.s.INSTANCE, FlowKt.flowOf(new Pair<>("max", 1.5)));
        n missing = new n("levelplay", new com.moloco.sdk.internal.ilrd.q("no sdk"), FlowKt.emptyFlow());
        // The unconfined dispatcher starts collecting on the calling thread, and these flows never
        // suspend, so revenue is filled by the time run returns.
        p service = new p((network, value) -> revenue.add(network + " " + value),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), LazyKt.lazy(() -> List.of(ready, missing)));
        // Only the source built with the ready state reports a value. The one built with q("no
        // sdk") and an empty flow reports nothing and is not kept in e.
        run(service, 15);
        assertEquals(List.of("max 1.5"), revenue);
        assertEquals(Collections.singleton(ready), service.e);

        SharedPreferences preferences = context.getSharedPreferences("moloco_init", 0);
        preferences.edit().putString("key", "response").commit();
        // Kind 16 removes every stored entry from the given preferences.
        run(new InitCache(preferences, EmptyCoroutineContext.INSTANCE), 16);
        assertTrue(preferences.getAll().isEmpty());

        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l0 ad =
                new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l0("<VAST version=\"4.0\"/>");
        // Kind 17 gives "VAST" for this markup and stores the same value in g_2.
        assertEquals("VAST", run(ad, 17));
        assertEquals("VAST", ad.g_2);
    }

    @Test
    public void bidMachineTasksDropFinishedImagesRunAndBuildPhaseRenderers() throws Exception {
        AtomicInteger loaded = new AtomicInteger();
        AdProcessor processor = new AdProcessor(context, "ad", new NativeAssetConfig(false, EnumSet.noneOf(MediaAssetType.class)),
                new AdProcessCallback() {
                    public void processLoadSuccess() {
                        loaded.incrementAndGet();
                    }

                    public void processLoadFail(BidError error) { }

                    public void processShown() { }

                    public void processClicked() { }

                    public void processShowFail(BidError error) { }

                    public void processExpired() { }
                }, null, null);
        processor.addImageTask(new io.bidmachine.ImageData("http://127.0.0.1/i.png"), image -> Unit.INSTANCE);
        ImageDownloadTask task = (ImageDownloadTask) ((List<?>) processor.state).get(0);
        // The image task is the only entry in state. Running it with kind 21 removes it, and the
        // processor reports one load success.
        run(task, 21);
        assertTrue(((List<?>) processor.state).isEmpty());
        assertEquals(1, loaded.get());

        AtomicInteger runs = new AtomicInteger();
        // Kind 20 runs the given action exactly once.
        run(new io.bidmachine.nativead.tasks.j(t -> runs.incrementAndGet()), 20);
        assertEquals(1, runs.get());
        // This form is registered with the controller further down under the name "banner".
        io.bidmachine.rendering.internal.adform.a form = new io.bidmachine.rendering.internal.adform.a("banner");

        d animations = new d(new Object());
        ValueAnimator animator = ValueAnimator.ofInt(0, 1);
        animations.d.put(1, new Animation(animator));
        // Releasing the animations empties the map keyed by id.
        animations.releaseAnimations();
        assertTrue(animations.d.isEmpty());

        z controller = new z(context, null, null);
        // A phase with no ads part is rejected with this error message.
        controller.startPhase(new AdPhase(new AdPhase.Parts(List.of(), List.of(), List.of())));
        assertEquals("AdPhase does not contain any ads part", controller.errors.get(0));
        controller.elements.put("banner", form);
        // Only "banner" is registered, so "unknown" is skipped. The form lands in both p and q,
        // its one companion adds one entry to r, and the form is loaded.
        controller.startPhase(new AdPhase(new AdPhase.Parts(List.of("banner", "unknown"), List.of("banner"),
                List.of(new AdPhase.Companion("banner")))));
        assertEquals(List.of(form), controller.p);
        assertEquals(List.of(form), controller.q);
        assertEquals(1, controller.r.size());
        assertTrue(form.loaded.get());
    }
}
