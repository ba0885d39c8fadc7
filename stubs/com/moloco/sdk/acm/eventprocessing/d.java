// Stand-in for the ad SDK's merged helper kept under this minified name. As a session tracker it
// holds the started events per tracking key (c_3) and the session's event configuration (b_3). As
// a tracking URL callback (kind 11) it fires the TrackingError URLs when the request fails.
package com.moloco.sdk.acm.eventprocessing;

import io.bidmachine.TrackEventType;
import io.bidmachine.TrackingUrlResolver;
import io.bidmachine.core.NetworkCallback;
import io.bidmachine.tracking.EventState;
import io.bidmachine.tracking.SessionTracker;
import io.bidmachine.utils.BidError;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class d implements SessionTracker, NetworkCallback {
    public final int kind;
    public final Object c_3;
    public final Object b_3;
    public final EventState state;
    public final TrackEventType type;

    public d(Object sessionConfig) {
        this.kind = 0;
        this.c_3 = new ConcurrentHashMap<>();
        this.b_3 = sessionConfig;
        this.state = null;
        this.type = null;
    }

    public d(int kind, List errorUrls, EventState state, TrackEventType type) {
        this.kind = kind;
        this.c_3 = errorUrls;
        this.b_3 = null;
        this.state = state;
        this.type = type;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFail(Object error) {
        if (c_3 instanceof List) {
            int code = error instanceof BidError ? ((BidError) error).code : -1;
            for (Object url : (List) c_3) {
                TrackingUrlResolver.send(TrackingUrlResolver.buildUrl((String) url, state, type.getActionValue(), code,
                    null), null);
            }
        }
    }
}
