// Stand-in for the Vungle SDK's network client (minified name): keeps each request that it is
// told to send, with its body and whether it is retried.
package com.vungle.ads.internal.network;

import java.util.ArrayList;
import java.util.List;

public final class r {
    public final List<Object[]> sent = new ArrayList<>();

    public static void a(r client, q request, String body, boolean retry) {
        client.sent.add(new Object[]{request, body, retry});
    }
}
