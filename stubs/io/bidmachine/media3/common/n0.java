// Stand-in for the ad SDK's repackaged player interface (minified name): its current timeline.
package io.bidmachine.media3.common;

public interface n0 {
    p0 j();
}
