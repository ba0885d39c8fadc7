// Stand-in for the Usercentrics SDK's CCPA settings: whether CCPA applies (h).
package com.usercentrics.sdk.v2.settings.data;

public final class CCPASettings {
    public final boolean h;

    public CCPASettings(boolean applies) {
        this.h = applies;
    }
}
