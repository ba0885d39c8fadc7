// Stand-in for the ad SDK's request cancel callback (io.bidmachine.core).
package io.bidmachine.core;

public interface CancelCallback {
    void onCanceled();
}
