// Stand-in for the BidMachine listener of ad form events.
package io.bidmachine.unified;

import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.rendering.internal.adform.AdForm;

/**
 * Ad form callbacks: loaded, shown, expired, failed.
 */
public interface AdFormListener {
    void onAdFormShown(AdForm adForm);

    void onAdFormFailToShow(AdForm adForm, DolbyVisionCodec error);

    void onAdFormLoaded(AdForm adForm);

    void onAdFormExpired(AdForm adForm, DolbyVisionCodec error);

    void onAdFormFailToLoad(AdForm adForm, DolbyVisionCodec error);
}
