// Stand-in for the ad SDK's public side, which hosts the SDK's internals: it initialises the SDK as
// the publisher's call does (DispatchTask kind 27, whose init response makes the network registry
// preload the GAM-dynamic waterfall; the analytics collector starts beside it), makes an auction
// request whose answer an AdProcessor takes, and loads a native ad's images, and its video (VAST
// loader, then a thumbnail from the video where the ad has no main image), through an AdProcessor.
// Servers are the run's local BidMachineServer.
package io.bidmachine.host;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdProcessor;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.ApiRequest;
import io.bidmachine.AuctionRequestListener;
import io.bidmachine.ConnectionUtils;
import io.bidmachine.DispatchTask;
import io.bidmachine.ImageData;
import io.bidmachine.NetworkAdUnitManager;
import io.bidmachine.SdkInitializer;
import io.bidmachine.TaskPools;
import io.bidmachine.UrlProvider;
import io.bidmachine.analytics.internal.collect.Collector;
import io.bidmachine.core.CoreExecutor;
import io.bidmachine.core.NetworkRequest;
import io.bidmachine.core.RequestMethod;
import io.bidmachine.iab.vast.VastRequest;
import io.bidmachine.nativead.NativeAdData;
import io.bidmachine.nativead.NativeAssetConfig;
import io.bidmachine.nativead.NativeAssets;
import io.bidmachine.nativead.tasks.VastAdLoader;
import io.bidmachine.nativead.tasks.VastLoaderCallback;
import io.bidmachine.rendering.AdRenderer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class BidMachineHost {
    /** The started SDK, whose init answer says which events go out. */
    static volatile SdkInitializer initializer;

    private BidMachineHost() {
    }

    public static SdkInitializer initialize(Context context, String serverUrl) {
        ConnectionUtils.applicationContext = context.getApplicationContext();
        UrlProvider.auctionUrl = serverUrl + "/auction";
        SdkInitializer initializer = BidMachineHost.initializer = new SdkInitializer(context, serverUrl + "/init");
        TaskPools.background().executor.execute(new DispatchTask(27, initializer, context));
        TaskPools.background().executor.execute(() -> {
            try {
                new Collector(context.getFilesDir()).collectFrom(serverUrl + "/analytics");
            } catch (java.io.IOException e) {
                CoreExecutor.logThrowable(e);
            }
        });
        return initializer;
    }

    /** Sends the request for the placement to the auction; the request hears the outcome, or the sent request's cancel, through an AdProcessor. */
    static NetworkRequest requestAuction(AdRequest request, AdRequestParameters parameters, String auctionUrl) {
        AuctionRequestListener listener = new AuctionRequestListener(request, auctionUrl, "auction");
        request.auctionListener = listener;
        AdProcessor processor = new AdProcessor(parameters.placementId, auctionUrl, parameters,
            new NetworkAdUnitManager(), listener);
        NetworkRequest auction = new ApiRequest(auctionUrl, RequestMethod.Post, parameters,
            new AuctionBinder(request, parameters));
        auction.setCallback(processor);
        auction.setCancelCallback(processor);
        auction.request(CoreExecutor.pool);
        return auction;
    }

    /** Downloads the native ad's icon, image and video; the callback hears whether its assets are valid. */
    @SuppressWarnings("unchecked")
    public static AdProcessor loadNativeAd(Context context, NativeAssetConfig config, NativeAssets assets,
                                           NativeAdData data, AdProcessCallback callback) {
        AdProcessor processor = new AdProcessor(context, assets, config, callback, data, assets);
        for (ImageData image : new ImageData[]{assets.icon, assets.image}) {
            processor.addImageTask(image, loaded -> {
                image.image = (Bitmap) loaded;
                return Unit.INSTANCE;
            });
        }
        if (assets.video != null) {
            ((List<Object>) processor.state).add(new VastAdLoader(context, 10000, new AdRenderer(context), new VastLoaderCallback() {
                @Override
                public void onVastLoaded(Uri mediaUri, VastRequest request) {
                    data.videoLoaded = true;
                    AdProcessor.saveVideoThumbnail(processor, context, mediaUri);
                    videoDone();
                }

                @Override
                public void onVastLoadFailed(Throwable error) {
                    videoDone();
                }

                private void videoDone() {
                    ((List<Object>) processor.state).removeIf(task -> task instanceof VastAdLoader);
                    processor.checkLoadFinished();
                }
            }, assets.video));
        }
        List<Object> tasks = new ArrayList<>((List<Object>) processor.state);
        if (tasks.isEmpty()) {
            processor.checkLoadFinished();
        }
        for (Object task : tasks) {
            CoreExecutor.execute((Runnable) task);
        }
        return processor;
    }
}
