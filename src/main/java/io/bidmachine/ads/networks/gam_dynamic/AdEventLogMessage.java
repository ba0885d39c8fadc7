/*
 * Builds the log text only when get is called, not when the object is made; the text embeds the
 * ad's toString.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.lazy.LazyValue;

/**
 * Log text about one ad: 0 dequeued as the cheapest, 1 load start, 2 expired, 3 release, 4 shown.
 */
public final class AdEventLogMessage implements LazyValue {
    public final AbstractGamDynamicAd ad;
    public final int kind;

    public AdEventLogMessage(AbstractGamDynamicAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return "Dequeue cheapest ad (" + ad + ")";
            case 1:
                return "Load (" + ad + ")";
            case 2:
                return "onExpired (" + ad + ")";
            case 3:
                return "Release (" + ad + ")";
            // Any kind other than 0 to 3, not only 4, reads as shown.
            default:
                return "onShown (" + ad + ")";
        }
    }
}
