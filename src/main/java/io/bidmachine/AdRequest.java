package io.bidmachine;

import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.protobuf.sdk.MaskedSignals;
import io.bidmachine.utils.BidError;

/**
 * An ad request: the auction URL it used and how its auction ended, and its masked device signals.
 */
public class AdRequest {
    public String auctionUrl;
    public Response response;
    public BidError loadError;
    public Object failureSource;
    public boolean canceled;
    /** Holds the auction listener, which the AdProcessor keeps only weakly, for as long as the request. */
    public AuctionListener auctionListener;

    public AdRequest() {
    }

    /** Fills the masked signals of the device for the request's parameters: model, hardware, vendor id and carrier. */
    public static void n(t1 params, MaskedSignals.Builder builder, io.bidmachine.internal.u0 masker) {
        android.content.Context context = ConnectionUtils.applicationContext;
        DeviceInfo info = context != null ? new DeviceInfo(context) : new DeviceInfo();
        new unnamed.DispatchTask2(14, info, builder, masker).run();
        new unnamed.SwitchLambda2(7, params, builder, masker).invoke();
        new unnamed.SwitchLambda2(9, info, builder, masker).invoke();
        // The device's state signals need the context that the SDK was started with.
        if (context != null) {
            new unnamed.BannerLayoutTask(context, builder, masker, params, info).invoke();
        }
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
