// Stand-in for the ad SDK's unified ad callback (io.bidmachine.unified).
package io.bidmachine.unified;

public interface UnifiedAdCallback {
    void onAdClicked();
}
