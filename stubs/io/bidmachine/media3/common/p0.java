// Stand-in for the ad SDK's repackaged media timeline (minified name).
package io.bidmachine.media3.common;

public class p0 {
}
