// Stand-in for the ad SDK's completion listener (io.bidmachine.rendering.internal.view).
package io.bidmachine.rendering.internal.view;

public interface CompletionListener {
    void onComplete();
}
