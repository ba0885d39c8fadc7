// Stand-in for the ad SDK's format ad callback (io.bidmachine.unified).
package io.bidmachine.unified;

public interface UnifiedFormatAdCallback extends UnifiedAdCallback {
}
