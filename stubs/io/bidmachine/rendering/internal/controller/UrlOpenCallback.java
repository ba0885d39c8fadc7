// Stand-in for the ad SDK's link-open callback (io.bidmachine.rendering.internal.controller): logs
// how opening a link of the controller's ad went.
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.util.LaunchCallback;

public final class UrlOpenCallback implements LaunchCallback {
    public final AdController controller;
    public final String tag;

    public UrlOpenCallback(AdController controller, String tag) {
        this.controller = controller;
        this.tag = tag;
    }

    @Override
    public void execute(Object result) {
        controller.openResults.add(result);
    }
}
