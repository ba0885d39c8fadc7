// Stand-in for a Moloco ad load listener (minified name): hears a loaded ad, and takes the SDK's
// internal load callback with its bid.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.internal.d0;
import com.moloco.sdk.internal.ortb.model.h;
import com.moloco.sdk.publisher.AdInfo;

public interface e0 {
    void c(AdInfo adInfo, Object extra);

    void a(d0 callback, h bid);
}
