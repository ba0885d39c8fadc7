// Stand-in for the consent SDK's banner settings: the app's own look of the banner (container and colours),
// in place of the look that the consent settings give; null parts keep the settings' look.
package com.usercentrics.sdk;

import unnamed.Appearance;

public final class BannerSettings {
    public final Appearance appearance;

    public BannerSettings(Appearance appearance) {
        this.appearance = appearance;
    }
}
