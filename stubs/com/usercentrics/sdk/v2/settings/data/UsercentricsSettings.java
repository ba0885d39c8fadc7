// Stand-in for the Usercentrics SDK's settings (minified field names as the callers read them).
package com.usercentrics.sdk.v2.settings.data;

public final class UsercentricsSettings {
    public final TCF2Settings t;
    public final CCPASettings d;

    public UsercentricsSettings(TCF2Settings tcf2) {
        this(tcf2, null);
    }

    public UsercentricsSettings(TCF2Settings tcf2, CCPASettings ccpa) {
        this.t = tcf2;
        this.d = ccpa;
    }
}
