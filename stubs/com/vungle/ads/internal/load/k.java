// Stand-in for a Vungle SDK internal (minified name): keeps the payload that a response brought.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.j3;
import com.vungle.ads.internal.network.o;

public final class k {
    public static void a(l loader, j3 payload, o response) {
        loader.loaded = payload;
    }
}
