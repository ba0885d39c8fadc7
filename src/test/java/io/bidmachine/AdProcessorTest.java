/*
 * Tests native ad loading through BidMachineHost.loadNativeAd against a local BidMachineServer.
 * The first test checks that image assets are downloaded, that a missing image makes the processor
 * report invalid assets, and that the assets can be checked again and succeed once a local URI is
 * set. The second test checks that a native video is fetched through its VAST and that a thumbnail
 * frame fills an empty main image. The callback records only load outcomes, each as one string in
 * publisher, and the tests wait on that list's size.
 */
package io.bidmachine;

import static io.bidmachine.SdkInitWaterfallTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import io.bidmachine.host.BidMachineHost;
import io.bidmachine.nativead.NativeAdData;
import io.bidmachine.nativead.NativeAssetConfig;
import io.bidmachine.nativead.NativeAssets;
import io.bidmachine.server.BidMachineServer;
import io.bidmachine.utils.BidError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.EnumSet;
import java.util.List;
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
    /**
     * A copy-on-write list, because callbacks append to it while the test thread reads it inside
     * waitFor.
     */
    private final List<String> publisher = new CopyOnWriteArrayList<>();
    /**
     * Only load success and load failure are recorded; the show, click and expiry callbacks are
     * ignored.
     */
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
        server.stop();
    }

    /**
     * Builds a 4x4 ARGB bitmap and compresses it to PNG bytes for the server to serve as media.
     */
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
        // This image URL was never published, so the image asset cannot load and the assets are
        // reported invalid.
        assets.image = new ImageData(server.getUrl() + "/media/missing.png");
        AdProcessor processor = BidMachineHost.loadNativeAd(context, new NativeAssetConfig(true,
            EnumSet.of(MediaAssetType.Icon, MediaAssetType.Image)), assets, new NativeAdData(), callback);
        waitFor(() -> publisher.size() == 1);

        assertNotNull(assets.icon.image);
        assertEquals(List.of("Native assets are invalid"), publisher);
        // Setting a local URI by hand makes the image count as loaded, so the recheck passes and
        // checkLoadFinished reports success as the second entry.
        assets.image.setLocalUri(Uri.parse("file:///image.png"));
        assertTrue(processor.isAssetsValid());
        processor.checkLoadFinished();
        assertEquals("loaded", publisher.get(1));
    }

    @Test
    public void aNativeVideoComesFromItsVastAndGivesTheThumbnailWhereTheAdHasNoImage() throws Exception {
        byte[] clip = "plain video bytes".getBytes();
        File downloaded = new File(context.getCacheDir(), "bm_media/clip.mp4");
        // The shadow retriever answers only for a data source registered beforehand, so metadata
        // is registered for the path the download is expected to use.
        DataSource source = DataSource.toDataSource(context, Uri.fromFile(downloaded));
        ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The frame is registered at 2,000,000 µs, which equals the 2000 ms duration set on the
        // line above.
        ShadowMediaMetadataRetriever.addFrame(source, 2_000_000L, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        NativeAssetConfig video = new NativeAssetConfig(true, EnumSet.of(MediaAssetType.Video));
        NativeAssets assets = new NativeAssets();
        // An image with a null URL, for the video thumbnail to fill.
        assets.image = new ImageData(null);
        // publishMedia returns the URL that is set as the video asset.
        assets.video = server.publishMedia("clip.mp4", clip);
        NativeAdData data = new NativeAdData();
        // mainImage is the same object as assets.image, so a thumbnail set through either one is
        // visible through the other.
        data.mainImage = assets.image;
        BidMachineHost.loadNativeAd(context, video, assets, data, callback);
        waitFor(() -> publisher.size() == 1);
        NativeAssets silent = new NativeAssets();
        // This URL's VAST has no usable media, so the second load is expected to fail as invalid
        // assets.
        silent.video = server.getUrl() + "/vast/none.mp4";
        BidMachineHost.loadNativeAd(context, video, silent, new NativeAdData(), callback);
        waitFor(() -> publisher.size() == 2);

        assertEquals(List.of("loaded", "Native assets are invalid"), publisher);
        // The bytes that were downloaded must equal the published clip exactly.
        assertArrayEquals(clip, java.nio.file.Files.readAllBytes(downloaded.toPath()));
        File thumb = new File(assets.image.localUri.getPath());
        assertEquals("native_video_thumb", thumb.getParentFile().getName());
        // The thumbnail is a non-empty file in a directory named native_video_thumb, reached
        // through the image's local URI.
        assertTrue(thumb.length() > 0);
    }
}
