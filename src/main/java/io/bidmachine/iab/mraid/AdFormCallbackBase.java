/*
 * Routes ad form lifecycle events and unified-format callbacks to a single host object, cast
 * differently per method. The form events treat the host as an AdController: they pass its tag and
 * a message to c.U and, on load success or failure, drop the form from its loadingAdForms. Clicks
 * and expiry treat the host as an AdProcessCallback. Subclasses supply loadContent and
 * notifyReady.
 */
package io.bidmachine.iab.mraid;

import androidx.annotation.NonNull;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.internal.controller.AdController;
import io.bidmachine.unified.AdFormListener;
import io.bidmachine.unified.UnifiedFormatAdCallback;

public abstract class AdFormCallbackBase implements AdFormListener, UnifiedFormatAdCallback {

    // An AdController for the ad form events, or an AdProcessCallback for expiry.
    public final Object host;

    /**
     * A host given here must also be an AdController before any form event method is called, since
     * those cast it and would otherwise throw ClassCastException.
     */
    public AdFormCallbackBase(@NonNull AdProcessCallback callback) {
        this.host = callback;
    }

    public AdFormCallbackBase(Object host) {
        this.host = host;
    }

    @Override
    public void onAdFormShown(@NonNull AdForm adForm) {
        c.U(((AdController) host).tag, "AdsElement (" + adForm + ") - onAdFormShown", false);
    }

    @Override
    public void onAdFormFailToShow(@NonNull AdForm adForm, @NonNull DolbyVisionCodec decodingResult) {
        // Failure and expiry pass true as the last c.U argument, while shown and loaded pass
        // false.
        c.U(((AdController) host).tag, "AdsElement (" + adForm + ") - onAdFormFailToShow - " + decodingResult, true);
    }

    @Override
    public void onAdFormLoaded(@NonNull AdForm adForm) {
        AdController controller = (AdController) host;
        c.U(controller.tag, "AdsElement (" + adForm + ") - onAdFormLoaded", false);
        // Removing the form on both load and fail-to-load means it leaves loadingAdForms once
        // either outcome arrives.
        controller.loadingAdForms.remove(adForm);
    }

    @Override
    public void onAdFormExpired(@NonNull AdForm adForm, DolbyVisionCodec decodingResult) {
        c.U(((AdController) host).tag, "AdsElement (" + adForm + ") - onAdFormExpired - " + decodingResult, true);
    }

    @Override
    public void onAdFormFailToLoad(@NonNull AdForm adForm, @NonNull DolbyVisionCodec decodingResult) {
        AdController controller = (AdController) host;
        c.U(controller.tag, "AdsElement (" + adForm + ") - onAdFormFailToLoad - " + decodingResult, true);
        controller.loadingAdForms.remove(adForm);
    }

    public abstract void loadContent(String content);

    public abstract void notifyReady();

    @Override
    public void onAdClicked() {
        ((AdProcessCallback) host).processClicked();
    }

    public void notifyExpired() {
        ((AdProcessCallback) host).processExpired();
    }

}
