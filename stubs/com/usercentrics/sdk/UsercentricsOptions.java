// Stand-in for the Usercentrics SDK's start options (not served by a registry): the settings id the
// SDK starts with, which names the settings its storage keeps and its session requests are for.
package com.usercentrics.sdk;

public final class UsercentricsOptions {
    public final String settingsId;

    public UsercentricsOptions() {
        this("");
    }

    public UsercentricsOptions(String settingsId) {
        this.settingsId = settingsId;
    }
}
