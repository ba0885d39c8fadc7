// Stand-in for the ad SDK's merged comparator kept under this minified name: kind 7 orders cached
// ads and kind 9 orders waterfall ad units, both by price, highest first.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import io.bidmachine.ads.networks.gam_dynamic.AbstractGamDynamicAd;
import io.bidmachine.protobuf.Waterfall;

import java.util.Comparator;

public final class w implements Comparator<Object> {
    public final int kind;

    public w(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Double.compare(price(second), price(first));
    }

    private double price(Object item) {
        Waterfall.Configuration.AdUnit unit = kind == 7 ? ((AbstractGamDynamicAd) item).adUnit
            : (Waterfall.Configuration.AdUnit) item;
        return unit.getPrice();
    }
}
