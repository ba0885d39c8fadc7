package io.bidmachine.rendering.internal.controller;

import static io.bidmachine.SdkInitWaterfallTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowInsets;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import io.bidmachine.iab.mraid.MraidWebViewClient;
import io.bidmachine.rendering.RenderingSettings;
import io.bidmachine.rendering.internal.adform.html.b;
import io.bidmachine.rendering.internal.adform.vast.VastAdForm;
import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.DetectionAlgorithm;
import io.bidmachine.rendering.measurer.d;
import io.bidmachine.rendering.model.DetectionResult;
import io.bidmachine.rendering.model.EventAction;
import io.bidmachine.rendering.model.EventType;
import io.bidmachine.server.BidMachineServer;
import io.bidmachine.util.ComponentInfo;
import io.bidmachine.util.ProcessingResult;
import io.bidmachine.util.cache.MediaFileCacheManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The rendering controller loads an ad phase's forms, runs its actions on a click and follows a show. */
@RunWith(RobolectricTestRunner.class)
public class RenderingControllerTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final AdController.Listener listener = new AdController.Listener() {
        public void onOpenUrl() {
            heard.add("open url");
        }

        public void onValueChanged(Object value) {
            heard.add("value " + value);
        }

        public void onClose() {
            heard.add("close");
        }

        public void onComplete() {
            heard.add("complete");
        }

        public void onComponentResolved(ComponentInfo component) {
            heard.add("component " + component);
        }
    };
    private BidMachineServer server;

    @Before
    public void setUp() throws Exception {
        server = new BidMachineServer().start();
    }

    @After
    public void tearDown() {
        RenderingSettings.networkRequestBuilder = null;
        server.stop();
    }

    private static List<String> stateLog() {
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RenderingController")) {
            logged.add(item.msg.replace("Event: ", ""));
        }
        return logged;
    }

    @Test
    public void aCreativeClickRunsThePhaseActionsThatItsGroupsAllowAfterThePermissionRequest() throws Exception {
        z controller = new z(context, listener, null);
        d measurer = new d();
        b html = new b("banner", context, measurer, "inline", "<p>ad</p>");
        controller.elements.put("banner", html);
        controller.groups.activeGroups.add("video");
        RenderingSettings.networkRequestBuilder = new Object();
        controller.startPhase(new AdPhase(new AdPhase.Parts(List.of("banner"), List.of(), List.of()), Map.of(EventType.OnClick, List.of(
            new EventAction(3, null, null, List.of()),
            new EventAction(8, "cta", null, List.of("video")),
            new EventAction(17, null, "2.5", List.of("default")),
            new EventAction(19, null, null, List.of("hidden")),
            new EventAction(21, null, server.getUrl() + "/track/permission", List.of()),
            new EventAction(22, null, null, List.of())))));
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = html.t.getWebView();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertEquals(0, ((MraidWebViewClient) client).kind);
        assertEquals(List.of(webView), measurer.views);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.endsWith("<p>ad</p>"));

        client.shouldOverrideUrlLoading(webView, "mraid://open?url=https%3A%2F%2Fadv.example%2Fa");
        waitFor(() -> heard.size() == 3 && controller.controller.shownTargets.contains("cta")
            && !controller.controller.openResults.isEmpty());

        assertEquals(List.of("/track/permission"), server.trackedUrls);
        assertEquals(List.of("open url", "value 2.5", "component null"), heard);
        assertEquals(ProcessingResult.SUCCESS, controller.controller.openResults.get(0));
        assertEquals("https://adv.example/a", shadowOf(context).getNextStartedActivity().getDataString());
        assertEquals(List.of("LoadingStarted", "Loaded", "Clicked"), stateLog());
    }

    private static final RenderProcessGoneDetail CRASH = new RenderProcessGoneDetail() {
        public boolean didCrash() {
            return true;
        }

        public int rendererPriorityAtExit() {
            return 0;
        }
    };

    @Test
    public void aShownAdIsCheckedTrackedAndCountedUntilItIsDestroyed() throws Exception {
        server.publishMedia("clip.mp4", new byte[]{1, 2, 3});
        File cache = new File(context.getCacheDir(), "bm_media_cache");
        File stale = new File(cache, "stale.mp4");
        cache.mkdirs();
        stale.createNewFile();
        stale.setLastModified(0);
        d measurer = new d();
        VastAdForm vast = new VastAdForm("vast", context, measurer, "<a href='https://adv.example/c'>offer</a>");
        z controller = new z(context, listener, null);
        controller.elements.put("vast", vast);
        controller.elements.put("close", (io.bidmachine.rendering.internal.s) params -> { });
        AdPhase phase = new AdPhase(new AdPhase.Parts(List.of("vast", "close"), List.of(), List.of()), Map.of(
            EventType.OnClick, List.of(new EventAction(15, "vast", null, List.of()))));
        phase.media.add(Uri.parse(server.getUrl() + "/media/clip.mp4"));
        phase.detectors.add(new DetectionAlgorithm("blank") {
            public Boolean detect(Bitmap image) {
                return image.getPixel(0, 0) == image.getPixel(image.getWidth() - 1, image.getHeight() - 1);
            }
        });
        controller.startPhase(phase);
        shadowOf(Looper.getMainLooper()).idle();

        WebView banner = (WebView) vast.vastView.banner;
        WebViewClient bannerClient = shadowOf(banner).getWebViewClient();
        bannerClient.shouldOverrideUrlLoading(banner, "https://adv.example/auto");
        long now = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        bannerClient.shouldOverrideUrlLoading(banner, "https://adv.example/c");
        assertEquals(List.of("https://adv.example/c"), vast.vastView.clickedUrls);
        WebView bridgeView = measurer.bridge.getWebView();
        shadowOf(bridgeView).getWebViewClient().onRenderProcessGone(bridgeView, CRASH);
        assertNull(measurer.bridge.getWebView());
        File cached = new File(cache, "clip.mp4");
        assertEquals(List.of(Uri.fromFile(cached)), controller.mediaFiles);
        waitFor(() -> !stale.exists());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        controller.show(container);
        container.dispatchApplyWindowInsets(new WindowInsets.Builder()
            .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0)).build());
        assertEquals(24, container.getPaddingTop());
        MediaFileCacheManager media = controller.media.cacheManager.getValue();
        waitFor(() -> controller.detections.size() == 1 && stateLog().contains("Appeared")
            && container.getBackground() instanceof ColorDrawable && media.getMetadataManager().getMetadata(cached).getViewCount() == 1);
        assertEquals(Boolean.TRUE, ((DetectionResult) controller.detections.get(0)).broken);
        assertEquals(Color.BLACK, ((ColorDrawable) container.getBackground()).getColor());

        controller.onClickResolved("close", new io.bidmachine.util.f(0, 0));
        waitFor(() -> stateLog().contains("Disappeared"));
        controller.destroy();
        assertFalse(JobKt.getJob(controller.state.getObserver().getCoroutineContext()).isActive());
        assertEquals(List.of("LoadingStarted", "Loaded", "Shown", "ViewabilityShow", "Appeared", "Clicked", "Disappeared", "Destroyed"),
            stateLog());

        new z(context, null, null).startPhase(phase);
        assertTrue(ShadowLog.getLogsForTag("MediaFileCacheManager").get(0).msg.equals("Return from cache: clip.mp4"));
    }
}
