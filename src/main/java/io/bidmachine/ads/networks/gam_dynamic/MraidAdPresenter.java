package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.iab.mraid.MraidController;

/**
 * A presenter that renders the ad through an MRAID controller, which expires with the ad.
 */
public class MraidAdPresenter implements AdPresenter {
    public final MraidController controller;

    public MraidAdPresenter(MraidController controller) {
        this.controller = controller;
    }
}
