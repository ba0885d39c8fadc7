// Stand-in for the BidMachine analytics time helper: epoch milliseconds to a protobuf Timestamp.
package io.bidmachine.analytics.internal.util;

import com.explorestack.protobuf.Timestamp;

public final class Timestamps {
    public static Timestamp toProto(long millis) {
        return Timestamp.newBuilder().setSeconds(Math.floorDiv(millis, 1000L))
                .setNanos((int) Math.floorMod(millis, 1000L) * 1_000_000).build();
    }
}
