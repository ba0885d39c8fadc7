package io.bidmachine;

import static io.bidmachine.SdkInitWaterfallTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import io.bidmachine.host.BidMachineHost;
import io.bidmachine.media3.exoplayer.video.c;
import io.bidmachine.nativead.NativeAdData;
import io.bidmachine.nativead.NativeAssetConfig;
import io.bidmachine.nativead.NativeAssets;
import io.bidmachine.rendering.RenderingSettings;
import io.bidmachine.rendering.internal.DispatcherProvider;
import io.bidmachine.rendering.internal.controller.AdController;
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeHelper;
import io.bidmachine.rendering.internal.groups.GroupRegistry;
import io.bidmachine.rendering.internal.state.StateScope;
import io.bidmachine.rendering.model.EventAction;
import io.bidmachine.rendering.model.EventType;
import io.bidmachine.server.BidMachineServer;
import io.bidmachine.util.ComponentInfo;
import io.bidmachine.utils.BidError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AdProcessorTest {
    private final List<String> publisher = new CopyOnWriteArrayList<>();
    private final AdProcessCallback callback = new AdProcessCallback() {
        public void processLoadSuccess() {
            publisher.add("loaded");
        }

        public void processLoadFail(BidError error) {
            publisher.add(error.reason.description);
        }

        public void processShown() {
        }

        public void processClicked() {
        }

        public void processShowFail(BidError error) {
        }

        public void processExpired() {
        }
    };
    private BidMachineServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new BidMachineServer().start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        RenderingSettings.networkRequestBuilder = null;
        server.stop();
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void nativeImagesLoadAndTheAssetsAreCheckedOnceNoneIsPending() throws Exception {
        server.publishMedia("icon.png", png());
        NativeAssets assets = new NativeAssets();
        assets.icon = new ImageData(server.getUrl() + "/media/icon.png");
        assets.image = new ImageData(server.getUrl() + "/media/missing.png");
        AdProcessor processor = BidMachineHost.loadNativeAd(context, new NativeAssetConfig(true,
            EnumSet.of(MediaAssetType.Icon, MediaAssetType.Image)), assets, new NativeAdData(), callback);
        waitFor(() -> publisher.size() == 1);

        assertNotNull(assets.icon.image);
        assertEquals(List.of("Native assets are invalid"), publisher);
        assets.image.setLocalUri(Uri.parse("file:///image.png"));
        assertTrue(processor.isAssetsValid());
        processor.checkLoadFinished();
        assertEquals("loaded", publisher.get(1));
    }

    @Test
    public void theVideoThumbnailIsTheLastFrameWrittenAsJpeg() throws Exception {
        File video = new File(context.getCacheDir(), "video.mp4");
        java.nio.file.Files.write(video.toPath(), new byte[]{0});
        Uri uri = Uri.fromFile(video);
        DataSource source = DataSource.toDataSource(context, uri);
        ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(source, 2_000_000L, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        NativeAssets assets = new NativeAssets();
        assets.image = new ImageData(null);
        NativeAdData data = new NativeAdData();
        data.mainImage = assets.image;
        AdProcessor processor = new AdProcessor(context, "ad", new NativeAssetConfig(false, EnumSet.noneOf(MediaAssetType.class)),
            callback, data, assets);

        AdProcessor.saveVideoThumbnail(processor, context, uri);

        File thumb = new File(assets.image.localUri.getPath());
        assertEquals("native_video_thumb", thumb.getParentFile().getName());
        assertTrue(thumb.length() > 0);
    }

    @Test
    public void anEventRunsItsAllowedActionsAfterThePermissionRequest() throws Exception {
        List<String> heard = new CopyOnWriteArrayList<>();
        AdController controller = new AdController("ad");
        controller.listener = new AdController.Listener() {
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
        GroupRegistry groups = new GroupRegistry();
        groups.activeGroups.add("video");
        c actions = new c(new c(context, controller), "ad");
        Map<EventType, List<EventAction>> map = Map.of(EventType.OnClick, List.of(
            new EventAction(3, null, "market://details?id=app", List.of()),
            new EventAction(8, "cta", null, List.of("video")),
            new EventAction(17, null, "2.5", List.of("default")),
            new EventAction(19, null, null, List.of("hidden")),
            new EventAction(21, null, server.getUrl() + "/track/permission", List.of()),
            new EventAction(22, null, null, List.of())));
        RenderingSettings.networkRequestBuilder = new Object();
        AdProcessor processor = new AdProcessor("ad", new BrokenCreativeHelper(groups, 1), null, actions,
            new StateScope(), new DispatcherProvider(), map);

        processor.dispatchEvent(EventType.OnClick, new ComponentInfo("app", "Main"));
        waitFor(() -> heard.size() == 3 && controller.shownTargets.contains("cta") && !controller.openResults.isEmpty());

        assertEquals(List.of("/track/permission"), server.trackedUrls);
        assertEquals(List.of("open url", "value 2.5", "component app/Main"), heard);
        assertEquals(io.bidmachine.util.ProcessingResult.SUCCESS, controller.openResults.get(0));
    }
}
