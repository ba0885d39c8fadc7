// Stand-in for the Moloco SDK's forwarding load listener (minified name): keeps the load callback
// and bid that it is handed, and the ads that it hears of.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.internal.d0;
import com.moloco.sdk.internal.ortb.model.h;
import com.moloco.sdk.publisher.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class l1 implements e0 {
    public d0 callback;
    public h bid;
    public final List<AdInfo> loaded = new ArrayList<>();

    @Override
    public void c(AdInfo adInfo, Object extra) {
        loaded.add(adInfo);
    }

    @Override
    public void a(d0 callback, h bid) {
        this.callback = callback;
        this.bid = bid;
    }
}
