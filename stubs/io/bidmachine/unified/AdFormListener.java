// Stand-in for the ad SDK's ad form listener (io.bidmachine.unified).
package io.bidmachine.unified;

import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.rendering.internal.adform.AdForm;

public interface AdFormListener {
    void onAdFormShown(AdForm adForm);

    void onAdFormFailToShow(AdForm adForm, DolbyVisionCodec reason);

    void onAdFormLoaded(AdForm adForm);

    void onAdFormExpired(AdForm adForm, DolbyVisionCodec reason);

    void onAdFormFailToLoad(AdForm adForm, DolbyVisionCodec reason);
}
