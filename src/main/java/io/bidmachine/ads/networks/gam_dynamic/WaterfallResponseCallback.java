package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.core.CancelCallback;
import io.bidmachine.core.CoreExecutor;
import io.bidmachine.core.NetworkCallback;
import io.bidmachine.protobuf.Waterfall;

/**
 * Continues a controller after its result was posted. The returned configuration replaces the old
 * one. The next pass is scheduled when a reload is pending or the cache still has room for the
 * format, backing off further after a pass that loaded nothing; otherwise the controller stops
 * until the format is loaded again. A failed or cancelled request schedules a retry.
 */
public final class WaterfallResponseCallback implements NetworkCallback, CancelCallback {
    public final WaterfallController controller;

    public WaterfallResponseCallback(WaterfallController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object response) {
        CoreExecutor.log(controller.logger, new LazyLogMessage(controller, 3));
        controller.applyConfiguration((Waterfall.Configuration) response);
        WaterfallLoader loader = controller.loader;
        if (loader != null && !loader.loaderState.finished.get()) {
            controller.attempts.incrementAndGet();
        }
        if (controller.reloadPending.getAndSet(false)
            || controller.adCache.countAds(controller.format) < controller.cacheSize) {
            controller.loading.set(true);
            controller.scheduleRetry();
        } else {
            controller.started.set(false);
        }
    }

    @Override
    public void onFail(Object error) {
        controller.onLoadFailure(String.valueOf(error));
    }

    @Override
    public void onCanceled() {
        controller.onLoadFailure("Request canceled");
    }
}
