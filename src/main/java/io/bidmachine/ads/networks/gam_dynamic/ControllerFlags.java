/*
 * Carries a finished flag and the owning WaterfallController into a loader; a successful load sets
 * finished and resets the controller's attempts.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ControllerFlags {

    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final WaterfallController controller;

    public ControllerFlags(WaterfallController controller) {
        this.controller = controller;
    }

}
