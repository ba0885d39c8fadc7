package io.bidmachine.iab.mraid;

import io.bidmachine.util.Callback;

/**
 * An MRAID ad: commands for its creative run through its main controller.
 */
public class MraidAdView {
    public static int sharedState;

    public final MraidController mainController;

    public MraidAdView(MraidController mainController) {
        this.mainController = mainController;
    }

    public void process(String command, Callback callback) {
        mainController.evaluateJs(command, callback);
    }
}
