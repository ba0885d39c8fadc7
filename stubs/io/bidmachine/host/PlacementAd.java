// Stand-in for the ad SDK's public fullscreen ad object (an interstitial or rewarded ad of one
// placement). load() sends the placement's auction request; the answer gives the ad its tracking
// URLs, and the ad's unit reserves the best free ad of its format in the GAM-dynamic cache, whose
// renderer becomes the event bridge to this ad (a cache without one fails the load through the
// network). show() shows the reserved ad on the main thread (DispatchTask2 kind 7); destroy() frees
// it. The ad tells its listener how the load and show go, and fires its tracking URLs for the events
// that it tracks.
package io.bidmachine.host;

import android.app.Activity;

import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.TargetingParams;
import io.bidmachine.TrackEventType;
import io.bidmachine.UrlProvider;
import io.bidmachine.ads.networks.gam_dynamic.AbstractGamDynamicAd;
import io.bidmachine.ads.networks.gam_dynamic.AdCache;
import io.bidmachine.ads.networks.gam_dynamic.AdEventBridgeWrapper;
import io.bidmachine.ads.networks.gam_dynamic.AdEventSource;
import io.bidmachine.ads.networks.gam_dynamic.GamDynamicNetwork;
import io.bidmachine.core.MainThread;
import io.bidmachine.iab.mraid.AdFormCallbackBase;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeHelper;
import io.bidmachine.tracking.EventTracker;
import io.bidmachine.tracking.SessionTracker;
import io.bidmachine.utils.BidError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.DispatchTask2;

public final class PlacementAd extends EventTracker implements AdProcessCallback, AdEventSource {
    private static final SessionTracker SESSION = new com.moloco.sdk.acm.eventprocessing.d(
        new BrokenCreativeHelper(AdExtension.EventConfiguration.getDefaultInstance()));

    public final AdsFormat format;
    public final String placementId;
    private final AdProcessCallback listener;
    private final NetworkAdUnit unit;
    private final AdEventBridgeWrapper bridge;
    private volatile AdCache cache;

    public PlacementAd(AdsFormat format, String placementId, AdProcessCallback listener) {
        super(new NetworkAdUnit(placementId), SESSION);
        this.format = format;
        this.placementId = placementId;
        this.listener = listener;
        this.unit = (NetworkAdUnit) getTrackingKey();
        this.bridge = new AdEventBridgeWrapper(new AdFormCallbackBase((AdProcessCallback) this) {
            @Override
            public void loadContent(String content) {
            }

            @Override
            public void notifyReady() {
            }
        }, this);
    }

    /** Loads the ad; the targeting, when given, goes with the auction request. */
    public void load(TargetingParams.Data targeting) {
        AdRequest request = new AdRequest() {
            @Override
            public void processApiRequestSuccess(Response response) {
                super.processApiRequestSuccess(response);
                onAuction(response);
            }

            @Override
            public void processApiRequestLoadedFail(Object source, BidError error) {
                super.processApiRequestLoadedFail(source, error);
                processLoadFail(error);
            }
        };
        request.targeting = targeting;
        BidMachineHost.requestAuction(request, new AdRequestParameters(format, placementId), UrlProvider.auctionUrl);
    }

    private void onAuction(Response response) {
        for (TrackEventType type : TrackEventType.values()) {
            ArrayList<String> urls = response.events.get(type.getActionValue());
            if (urls != null) {
                trackingUrls.put(type, urls);
            }
        }
        for (GamDynamicNetwork network : NetworkRegistry.networks) {
            AbstractGamDynamicAd ad = network.adUnitCache.reserveAd(unit, format);
            if (ad != null) {
                cache = network.adUnitCache;
                ad.viewRef = new WeakReference<>(bridge);
                processLoadSuccess();
                return;
            }
        }
        GamDynamicNetwork.notifyLoadFail(bridge, null, BidError.create("No fill"));
    }

    /** Shows the loaded ad over the activity. */
    public void show(Activity activity) {
        AbstractGamDynamicAd ad = cache != null ? cache.getAdByUnit(unit) : null;
        if (ad == null) {
            processShowFail(BidError.create("No loaded ad"));
            return;
        }
        eventStart(TrackEventType.AdUnitShown, null);
        MainThread.post(new DispatchTask2(7, ad, activity, ad.getRenderer()));
    }

    /** Drops the ad's started events and frees the cached ad that it reserved. */
    public void destroy() {
        clear();
        if (cache != null) {
            cache.removeAdUnit(unit);
        }
    }

    @Override
    public void processLoadSuccess() {
        listener.processLoadSuccess();
    }

    @Override
    public void processLoadFail(BidError error) {
        eventFinish(TrackEventType.AdUnitLoadFinish, format.getAdsType(), null, error);
        listener.processLoadFail(error);
    }

    @Override
    public void processShown() {
        eventFinish(TrackEventType.AdUnitShown, format.getAdsType(), null, null);
        listener.processShown();
    }

    @Override
    public void processClicked() {
        listener.processClicked();
    }

    @Override
    public void processShowFail(BidError error) {
        eventFinish(TrackEventType.AdUnitShown, format.getAdsType(), null, error);
        listener.processShowFail(error);
    }

    @Override
    public void processRewarded(String type, int amount) {
        listener.processRewarded(type, amount);
    }

    @Override
    public void processExpired() {
        eventFinish(TrackEventType.AdUnitExpired, format.getAdsType(), null, null);
        listener.processExpired();
    }
}
