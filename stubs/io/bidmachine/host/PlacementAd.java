// Stand-in for the ad SDK's public fullscreen ad object (an interstitial or rewarded ad of one
// placement). load() sends the placement's auction request; the answer gives the ad its tracking
// URLs. Where the answer carries the ad's own creative (HTML markup, or the URL of a VAST document),
// a rendering controller loads it in a one-part phase whose click opens the clicked link, the load
// ending as the controller's state says (loaded, or failed with the controller's first error); otherwise
// the ad's unit reserves the best free ad of its format in the GAM-dynamic cache, whose renderer
// becomes the event bridge to this ad (a cache without one fails the load through the network).
// show() shows the rendered ad, once, in a container over the activity, or the reserved ad on the main
// thread (DispatchTask2 kind 7); destroy() cancels its auction and ends or frees it. The ad tells its
// listener how the load and show go, sends the SDK's events as the init answer's event configuration
// says, and fires its tracking URLs for the events that it tracks.
package io.bidmachine.host;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdsFormat;
import io.bidmachine.ConnectionUtils;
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
import io.bidmachine.core.NetworkRequest;
import io.bidmachine.iab.mraid.AdFormCallbackBase;
import io.bidmachine.iab.vast.VastRequest;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.rendering.internal.adform.html.b;
import io.bidmachine.rendering.internal.adform.vast.VastAdForm;
import io.bidmachine.rendering.internal.controller.AdController;
import io.bidmachine.rendering.internal.controller.AdPhase;
import io.bidmachine.rendering.internal.controller.z;
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeHelper;
import io.bidmachine.rendering.internal.state.StateListener;
import io.bidmachine.rendering.measurer.d;
import io.bidmachine.rendering.model.EventAction;
import io.bidmachine.rendering.model.EventType;
import io.bidmachine.tracking.EventTracker;
import io.bidmachine.tracking.SessionTracker;
import io.bidmachine.util.ComponentInfo;
import io.bidmachine.utils.BidError;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
    private NetworkRequest auction;
    /** The rendering controller of the ad's own creative, whether it loaded and is not shown yet, and the container that shows it. */
    volatile z rendered;
    volatile boolean loaded;
    private ViewGroup container;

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
        auction = BidMachineHost.requestAuction(request, new AdRequestParameters(format, placementId), UrlProvider.auctionUrl);
    }

    private void onAuction(Response response) {
        for (TrackEventType type : TrackEventType.values()) {
            ArrayList<String> urls = response.events.get(type.getActionValue());
            if (urls != null) {
                trackingUrls.put(type, urls);
            }
        }
        if (response.adm != null) {
            render(response.adm);
            return;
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

    /** Loads the creative in a rendering controller: a VAST document's media is cached, HTML makes an MRAID view. */
    @SuppressWarnings("unchecked")
    private void render(String adm) {
        Context context = ConnectionUtils.applicationContext;
        z controller = new z(context, new AdController.Listener() {
            public void onOpenUrl() {
                bridge.notifyClicked();
            }

            public void onValueChanged(Object value) {
            }

            public void onClose() {
            }

            public void onComplete() {
            }

            public void onComponentResolved(ComponentInfo component) {
            }
        }, null);
        rendered = controller;
        ((java.util.Set<StateListener>) controller.state.o).add((source, event) -> {
            if (event == 2) {
                loaded = true;
                processLoadSuccess();
            } else if (event == 3) {
                processLoadFail(BidError.create(controller.errors.get(0)));
            }
        });
        AdPhase phase = new AdPhase(new AdPhase.Parts(List.of(placementId), List.of(), List.of()),
            Map.of(EventType.OnClick, List.of(new EventAction(2, null, null, List.of()))));
        try {
            if (adm.startsWith("http")) {
                VastRequest vast = new VastRequest();
                vast.load(context, adm, null);
                if (vast.vastAd.mediaFile == null) {
                    throw new IOException("Vast video url is empty");
                }
                phase.media.add(Uri.parse(vast.vastAd.mediaFile.url));
                controller.elements.put(placementId, new VastAdForm(placementId, context, new d(), vast.vastAd.companionHtml));
            } else {
                controller.elements.put(placementId, new b(placementId, context, new d(), "interstitial", adm));
            }
            controller.startPhase(phase);
        } catch (IOException | InterruptedException e) {
            processLoadFail(BidError.fromException("Creative failed to load", e));
        }
    }

    /** Shows the loaded ad over the activity. */
    public void show(Activity activity) {
        if (loaded) {
            loaded = false;
            eventStart(TrackEventType.AdUnitShown, null);
            MainThread.post(() -> {
                container = new FrameLayout(activity);
                activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                rendered.show(container);
                bridge.notifyShown();
            });
            return;
        }
        AbstractGamDynamicAd ad = cache != null ? cache.getAdByUnit(unit) : null;
        if (ad == null) {
            processShowFail(BidError.create("No loaded ad"));
            return;
        }
        eventStart(TrackEventType.AdUnitShown, null);
        MainThread.post(new DispatchTask2(7, ad, activity, ad.getRenderer()));
    }

    /** Drops the ad's started events, cancels its auction, ends the rendered ad and frees the cached ad that it reserved. */
    public void destroy() {
        clear();
        if (auction != null) {
            auction.cancel();
        }
        loaded = false;
        if (rendered != null) {
            rendered.destroy();
            MainThread.post(() -> {
                if (container != null && container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
            });
        }
        if (cache != null) {
            cache.removeAdUnit(unit);
        }
    }

    /** The SDK's events go out as the init answer's event configuration says. */
    @Override
    public AdExtension.EventConfiguration getEventConfiguration() {
        return BidMachineHost.initializer != null ? BidMachineHost.initializer.eventTracker.getEventConfiguration() : null;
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
