// Stand-in for the ad SDK's rendering settings (io.bidmachine.rendering): the builder of network
// requests that rendering may make; without one, rendering makes none.
package io.bidmachine.rendering;

public final class RenderingSettings {
    public static volatile Object networkRequestBuilder;

    private RenderingSettings() {
    }
}
