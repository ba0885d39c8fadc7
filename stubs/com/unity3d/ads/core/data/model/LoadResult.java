// Stand-in for the Unity Ads SDK: the result of an ad load.
package com.unity3d.ads.core.data.model;

public class LoadResult {
    public static class Failure extends LoadResult {
        public final String reason;

        public Failure(String reason) {
            this.reason = reason;
        }
    }
}
