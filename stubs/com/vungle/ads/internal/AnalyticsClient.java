// Stand-in for Vungle's analytics client. The SDK is not rebuilt: an SDK error is queued as text
// ("REASON placement: message") for the next report.
package com.vungle.ads.internal;

import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AnalyticsClient {
    public static final List<String> pendingErrors = Collections.synchronizedList(new ArrayList<>());

    public static void b(Sdk.SDKError.Reason reason, String message, s entry) {
        pendingErrors.add(reason.name() + " " + (entry == null ? null : entry.placementId) + ": " + message);
    }
}
