// Stand-in for the Unity Ads SDK: the log line for a header-bidding token request.
package com.unity3d.ads.core.domain;

public class CommonInitAwaitingGetHeaderBiddingToken {
    public static String a(CommonInitAwaitingGetHeaderBiddingToken owner, String clientUserId) {
        return "Header bidding token for " + clientUserId;
    }
}
