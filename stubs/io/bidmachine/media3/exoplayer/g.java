// Stand-in for an update of the ad SDK's repackaged media player (minified name).
package io.bidmachine.media3.exoplayer;

/** One player update that the player hands to its listeners. */
public class g {
}
