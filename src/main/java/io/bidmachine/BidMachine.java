package io.bidmachine;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The SDK's public entry: here, the bid token that a publisher passes to its own auction.
 */
public final class BidMachine {
    private BidMachine() {
    }

    /** Answers the callback with a token naming the format, the placement and the device's advertising id. */
    public static void b(BidTokenCallback callback, Context context, AdPlacementConfig config) {
        String token = config.format.getRemoteName() + ":" + config.placementId + ":" + v.a(context);
        callback.onCallback(Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    }
}
