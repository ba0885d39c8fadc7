// Stand-in for the ad SDK's merged helper kept under this minified name. As a session tracker it
// holds the started events per tracking key (c_3) and the session's event configuration (b_3). As
// a tracking URL callback (kind 11) it fires the TrackingError URLs when the request fails. As an
// ad's animation holder it maps ad forms to their views and view ids to running animations.
package com.moloco.sdk.acm.eventprocessing;

import android.view.View;

import io.bidmachine.TrackEventType;
import io.bidmachine.TrackingUrlResolver;
import io.bidmachine.core.NetworkCallback;
import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.internal.animation.Animation;
import io.bidmachine.tracking.EventState;
import io.bidmachine.tracking.SessionTracker;
import io.bidmachine.utils.BidError;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class d implements SessionTracker, NetworkCallback {
    public final int kind;
    public final Object c_3;
    public final Object b_3;
    public final EventState state;
    public final TrackEventType type;
    /** As an ad's animation holder: the running animation per view id, and the view of each ad form. */
    public final ConcurrentHashMap<Integer, Animation> d = new ConcurrentHashMap<>();
    public final Map<AdForm, View> views = new ConcurrentHashMap<>();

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

    public View w(AdForm adForm) {
        return views.get(adForm);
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
