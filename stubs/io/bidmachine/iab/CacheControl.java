// Stand-in for the ad SDK's VAST caching modes (io.bidmachine.iab).
package io.bidmachine.iab;

public enum CacheControl {
    FullLoad, Stream
}
