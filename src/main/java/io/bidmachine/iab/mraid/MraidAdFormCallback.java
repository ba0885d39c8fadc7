/*
 * Runs MRAID setup on an MraidAdView once a form's content arrives, with mode choosing between the
 * view's main controller and its two-part controller. loadContent pushes placement type, supported
 * features and screen metrics into the chosen controller, runs its JS evaluation and fires the
 * MRAID ready event. notifyReady then hands the matching web view to the view's listener. The
 * adView is also passed to the base class as its host.
 */
package io.bidmachine.iab.mraid;

import androidx.annotation.NonNull;

public final class MraidAdFormCallback extends AdFormCallbackBase {

    // 0 for the main controller, anything else for the two-part controller.
    public final int mode;
    public final MraidAdView adView;

    public MraidAdFormCallback(@NonNull MraidAdView adView, int mode) {
        super(adView);
        this.mode = mode;
        this.adView = adView;
    }

    @Override
    public void loadContent(String content) {
        switch (mode){
            case 0:
                MraidController controller = adView.mainController;
                // The compareAndSet on pageLoaded lets this setup run once per view, and only
                // while it is LOADING; a later call finds the flag already true and does nothing.
                if (adView.viewState == MraidViewState.LOADING && adView.pageLoaded.compareAndSet(false, true)) {
                    controller.setPlacementType(adView.placementType);
                    controller.setSupportedFeatures(adView.supportedFeatures);
                    controller.setScreenMetrics(adView.screenMetrics);
                    controller.evaluateJs(null);
                    // The state is switched to DEFAULT before the ready event fires.
                    adView.setViewState(MraidViewState.DEFAULT);
                    adView.updateLayout();
                    // The readyEventFired flag stops the ready event from reaching the main
                    // controller a second time.
                    if (adView.readyEventFired.compareAndSet(false, true)) {
                        controller.evaluateJs("mraid.fireReadyEvent();");
                    }
                    adView.listener.onLoaded(adView, content, controller.properties, controller.webView);
                }
                break;
            default:
                // This path has no once-only flag, so each call repeats the setup and re-fires the
                // ready event; with no two-part controller it does nothing.
                if (adView.twoPartController != null) {
                    adView.twoPartController.setPlacementType(adView.placementType);
                    adView.twoPartController.setSupportedFeatures(adView.supportedFeatures);
                    adView.twoPartController.setScreenMetrics(adView.screenMetrics);
                    adView.twoPartController.setViewState(adView.viewState);
                    adView.twoPartController.evaluateJs(null);
                    adView.twoPartController.evaluateJs("mraid.fireReadyEvent();");
                }
                break;
        }
    }

    @Override
    public void notifyReady() {
        switch (mode){
            case 0:
                adView.listener.onReady(adView, adView.mainController.webView);
                break;
            default:
                if (adView.twoPartController != null) {
                    adView.listener.onReady(adView, adView.twoPartController.webView);
                }
                break;
        }
    }
}
