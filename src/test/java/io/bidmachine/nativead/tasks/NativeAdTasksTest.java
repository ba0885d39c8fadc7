package io.bidmachine.nativead.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.bidmachine.iab.vast.VastRequest;
import io.bidmachine.rendering.AdRenderer;
import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.internal.animation.Animation;
import io.bidmachine.rendering.internal.meanbackground.CaptureConfig;
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundCalculator;
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundCapturer;
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundHolder;
import io.bidmachine.rendering.internal.repository.MediaFileRepository;
import io.bidmachine.rendering.model.MediaModel;
import io.bidmachine.server.BidMachineServer;
import io.bidmachine.util.DispatcherProvider;
import io.bidmachine.util.cache.MediaFileCacheManager;
import io.bidmachine.util.cache.MediaFileMetadata;
import io.bidmachine.util.viewabilityhandler.ViewabilityHandler;
import io.bidmachine.util.viewabilitytracker.metric.ViewabilityMetric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.TaskRunner;
import unnamed.ViewabilityTracker;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTasksTest {
    private BidMachineServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new BidMachineServer().start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Object run(NativeAdAsyncTask task) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, task);
    }

    /** Runs the task off the main thread while the main looper turns, for jobs that need it. */
    private static Object runWithMainLooper(NativeAdAsyncTask task) throws Exception {
        CompletableFuture<Object> result = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(Dispatchers.getDefault(), task);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        while (!result.isDone()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return result.get();
    }

    private static View sizedView(Context context, int width, int height, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    @Test
    public void theVastLoaderDownloadsTheMediaFileOfTheVastDocumentOrFails() throws Exception {
        byte[] video = "plain video bytes".getBytes();
        List<Object> outcome = new ArrayList<>();
        VastLoaderCallback callback = new VastLoaderCallback() {
            public void onVastLoaded(Uri mediaUri, VastRequest request) {
                outcome.add(mediaUri);
            }

            public void onVastLoadFailed(Throwable error) {
                outcome.add(error.getMessage());
            }
        };
        new VastAdLoader(context, 5000, new AdRenderer(context), callback, server.publishMedia("clip.mp4", video)).run();
        new VastAdLoader(context, 5000, new AdRenderer(context), callback, server.getUrl() + "/vast/none.mp4").run();

        assertArrayEquals(video, Files.readAllBytes(new File(((Uri) outcome.get(0)).getPath()).toPath()));
        assertEquals("Vast video url is empty", outcome.get(1));
    }

    @Test
    public void animationAndMeanBackgroundJobs() throws Exception {
        com.moloco.sdk.acm.eventprocessing.d holder = new com.moloco.sdk.acm.eventprocessing.d((Object) null);
        AdForm form = new AdForm("image");
        View view = sizedView(context, 40, 20, Color.rgb(200, 100, 50));
        view.setId(7);
        holder.views.put(form, view);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(10000);
        animator.start();
        holder.d.put(7, new Animation(animator));
        run(new NativeAdAsyncTask(holder, form, 1));
        assertFalse(animator.isStarted());
        assertTrue(holder.d.isEmpty());

        Object color = run(new NativeAdAsyncTask(new MeanBackgroundHolder(view, new MeanBackgroundCalculator()),
            EmptyCoroutineContext.INSTANCE, 2));
        assertEquals(Color.rgb(200, 100, 50), color);

        View wide = sizedView(context, 1000, 500, Color.BLUE);
        new FrameLayout(context).addView(wide, new ViewGroup.LayoutParams(1000, 500));
        MeanBackgroundCapturer capturer = new MeanBackgroundCapturer(new CaptureConfig(Bitmap.Config.ARGB_8888, 200, 200),
            DispatcherProvider.INSTANCE, new Handler(Looper.getMainLooper()));
        Bitmap scaled = (Bitmap) runWithMainLooper(new NativeAdAsyncTask(capturer, wide, 3));
        assertEquals(200, scaled.getWidth());
        assertEquals(100, scaled.getHeight());
    }

    @Test
    public void mediaCachingViewCountAndCleanupJobs() throws Exception {
        File folder = new File(context.getCacheDir(), "media");
        server.publishMedia("a.mp4", new byte[]{1, 2, 3});
        MediaModel model = new MediaModel(List.of(Uri.parse(server.getUrl() + "/media/a.mp4")));
        Object missing = run(new NativeAdAsyncTask(new MediaFileRepository(LazyKt.lazy(() -> null)), model, 4));
        assertTrue(String.valueOf(missing).contains("`MediaFileCacheManager` not found"));

        MediaFileCacheManager manager = new MediaFileCacheManager(folder);
        run(new NativeAdAsyncTask(new MediaFileRepository(LazyKt.lazy(() -> manager)), model, 4));
        File cached = new File(folder, "a.mp4");
        assertEquals(3, cached.length());
        manager.getMetadataManager().saveMetadata(new MediaFileMetadata(cached, 2, new Date(0)));

        run(new NativeAdAsyncTask(manager.getMetadataManager(), cached, 6));
        MediaFileMetadata metadata = (MediaFileMetadata) run(new NativeAdAsyncTask(manager, cached, 5));
        assertEquals(3, metadata.getViewCount());
        assertNull(run(new NativeAdAsyncTask(manager.getMetadataManager(), new File(folder, "other"), 6)));

        cached.setLastModified(0);
        io.bidmachine.util.file.FileCleanupScheduler cleanup =
            new io.bidmachine.util.file.FileCleanupScheduler(folder, 60000, 50);
        kotlinx.coroutines.Job job = BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, Dispatchers.getIO(),
            kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new NativeAdAsyncTask(null, cleanup, 7).invoke(scope, (kotlin.coroutines.Continuation) continuation));
        long deadline = System.currentTimeMillis() + 5000;
        while (cached.exists() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        job.cancel(null);
        assertFalse(cached.exists());
    }

    @Test
    public void viewabilityPollingReportsFirstShowAndChangesUntilTheViewIsGone() throws Exception {
        List<String> heard = new ArrayList<>();
        AtomicBoolean visible = new AtomicBoolean(true);
        ViewabilityHandler.Listener listener = new ViewabilityHandler.Listener(() -> heard.add("first shown")) {
            public void onVisibilityChanged(boolean isVisible) {
                heard.add(isVisible ? "visible" : "hidden");
                visible.set(false);
            }
        };
        ArrayList<ViewabilityMetric> metrics = new ArrayList<>(List.of(view -> visible.get()));
        View view = new View(context);
        ViewabilityTracker tracker = new ViewabilityTracker(view, new ViewabilityHandler(listener), metrics);
        kotlinx.coroutines.Job job = BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, Dispatchers.getDefault(),
            kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new NativeAdAsyncTask(tracker, null, 8).invoke(scope, (kotlin.coroutines.Continuation) continuation));
        long deadline = System.currentTimeMillis() + 5000;
        while (heard.size() < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        tracker.stop();
        job.cancel(null);
        assertEquals(List.of("first shown", "visible", "hidden"), heard);

        TaskRunner runner = new TaskRunner();
        runner.tasks.put("refresh", () -> heard.add("refresh"));
        run(new NativeAdAsyncTask(runner, "refresh", 9));
        assertEquals("refresh", heard.get(3));
    }
}
