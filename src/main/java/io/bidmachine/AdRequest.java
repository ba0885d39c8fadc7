package io.bidmachine;

import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.protobuf.sdk.MaskedSignals;
import io.bidmachine.utils.BidError;

/**
 * An ad request: the auction URL it used and how its auction ended, its targeting, its masked device
 * signals and its AdCOM device.
 */
public class AdRequest {
    public String auctionUrl;
    public Response response;
    public BidError loadError;
    public Object failureSource;
    public boolean canceled;
    /** Holds the auction listener, which the AdProcessor keeps only weakly, for as long as the request. */
    public AuctionListener auctionListener;
    /** The user's location data that the publisher targets the request with, or null. */
    public TargetingParams.Data targeting;

    public AdRequest() {
    }

    /** Fills the masked signals of the device for the request's parameters: model, hardware, vendor id and carrier. */
    public static void n(t1 params, MaskedSignals.Builder builder, io.bidmachine.internal.u0 masker) {
        android.content.Context context = ConnectionUtils.applicationContext;
        DeviceInfo info = context != null ? new DeviceInfo(context) : new DeviceInfo();
        new unnamed.DispatchTask2(14, info, builder, masker).run();
        new unnamed.SwitchLambda2(7, params, builder, masker).invoke();
        new unnamed.SwitchLambda2(9, info, builder, masker).invoke();
        new unnamed.SwitchLambda2(10, (unnamed.LocationProvider) () -> lastLocation(context), builder, masker).invoke();
        // The device's state signals need the context that the SDK was started with.
        if (context != null) {
            new unnamed.BannerLayoutTask(context, builder, masker, params, info).invoke();
        }
    }

    /** The device's last known location from the location service, or null without one or without the permission. */
    public static android.location.Location lastLocation(android.content.Context context) {
        if (context == null) {
            return null;
        }
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                android.location.Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    /** The AdCOM device of the request: pixel ratio, dpi, model, hardware and user agent. */
    public static com.explorestack.protobuf.adcom.Context.Device.Builder device(android.content.Context context) {
        com.explorestack.protobuf.adcom.Context.Device.Builder builder = com.explorestack.protobuf.adcom.Context.Device.newBuilder();
        new unnamed.SwitchLambda2(8, builder, new DeviceInfo(context), context).invoke();
        return builder;
    }

    public void setAuctionUrl(String auctionUrl) {
        this.auctionUrl = auctionUrl;
    }

    public void processApiRequestSuccess(Response response) {
        this.response = response;
    }

    public void processApiRequestLoadedFail(Object source, BidError error) {
        this.failureSource = source;
        this.loadError = error;
    }

    public void processApiRequestCancel() {
        canceled = true;
    }
}
