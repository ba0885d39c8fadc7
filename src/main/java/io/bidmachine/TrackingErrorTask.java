package io.bidmachine;

import android.content.Context;

import io.bidmachine.core.NetworkCallback;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.tracking.EventState;
import io.bidmachine.utils.BidError;

import java.util.List;

/**
 * Two roles. For a fired tracking URL it fires the TrackingError URLs when the request fails. For
 * the init request it hands the waterfall of the init response to the networks.
 */
public final class TrackingErrorTask implements NetworkCallback {
    public final List errorUrls;
    public final EventState eventState;
    public final Context context;

    public TrackingErrorTask(List errorUrls, EventState eventState) {
        this.errorUrls = errorUrls;
        this.eventState = eventState;
        this.context = null;
    }

    public TrackingErrorTask(Context context) {
        this.errorUrls = null;
        this.eventState = null;
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
        if (context != null && result instanceof InitResponse) {
            NetworkRegistry.initializeNetworksAsync(context, ((InitResponse) result).getWaterfall());
        }
    }

    @Override
    public void onFail(Object error) {
        if (errorUrls == null) {
            return;
        }
        int code = error instanceof BidError ? ((BidError) error).code : -1;
        for (Object url : errorUrls) {
            TrackingUrlResolver.send(TrackingUrlResolver.buildUrl((String) url, eventState,
                TrackEventType.TrackingError.getActionValue(), code, null), null);
        }
    }
}
