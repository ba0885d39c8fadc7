// Stand-in for the Usercentrics SDK's settings (minified field names as the callers read them).
package com.usercentrics.sdk.v2.settings.data;

public final class UsercentricsSettings {
    public final TCF2Settings t;

    public UsercentricsSettings(TCF2Settings tcf2) {
        this.t = tcf2;
    }
}
