// Stand-in for the ad SDK's merged helper kept under this minified name: a preferences store
// (field a), or a holder of one object (field b) for the role that kind names; kind 22 holds the
// MRAID calendar event parser.
package com.moloco.sdk.acm.services;

import android.content.SharedPreferences;

public final class d {
    public final SharedPreferences a;
    public Object b;
    public final int kind;

    public d(SharedPreferences preferences) {
        this.a = preferences;
        this.b = null;
        this.kind = 0;
    }

    public int failures;

    /** Tells the load listener role that the load failed. */
    public void B() {
        failures++;
    }

    /**
     * Hands on a result: kind 13 gives it to the function it holds; kind 17 delivers a processed
     * auction response to the processor's listener, once.
     */
    @SuppressWarnings("unchecked")
    public void a(Object result) {
        if (kind == 13) {
            ((kotlin.jvm.functions.Function1<Object, Object>) b).invoke(result);
        } else if (kind == 17) {
            io.bidmachine.AdProcessor processor = (io.bidmachine.AdProcessor) b;
            io.bidmachine.AuctionRequestListener listener = (io.bidmachine.AuctionRequestListener) processor.takeListener();
            if (listener != null) {
                listener.adRequest.setAuctionUrl(listener.auctionUrl);
                listener.adRequest.processApiRequestSuccess((com.explorestack.protobuf.openrtb.Response) result);
            }
            processor.release();
        }
    }

    public d(Object b, int kind) {
        this.a = null;
        this.b = b;
        this.kind = kind;
    }

    public d(int kind) {
        this(kind == 22 ? new io.bidmachine.iab.mraid.MraidCalendarEventParser() : null, kind);
    }
}
