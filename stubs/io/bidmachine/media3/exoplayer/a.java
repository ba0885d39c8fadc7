// Stand-in for the ad SDK's repackaged player callback (minified name).
package io.bidmachine.media3.exoplayer;

public interface a extends Runnable {
}
